package bm

/**
 * An experiment that is not one of the app's ReportSection flags.
 */
interface ExperimentEntity : Experiment
