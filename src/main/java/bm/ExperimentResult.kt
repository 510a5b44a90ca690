package bm

/**
 * A value an experiment can take; its value is what the providers hand out in a ConfigValue.
 */
interface ExperimentResult {
    val value: String
}
