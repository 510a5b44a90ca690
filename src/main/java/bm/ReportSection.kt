package bm

/**
 * The app's feature flags, listed in the diagnostics report. EnumExperimentProvider gives their
 * defaults by ordinal: 0 enabled, 1 and 2 disabled, 3 the old Snowplow tracker. The tree names
 * only HOME_REVAMP and SNOWPLOW_TRACKERS; the flags at ordinals 0 and 2 are named by position.
 */
enum class ReportSection : Experiment {
    SECTION_0,
    HOME_REVAMP,
    SECTION_2,
    SNOWPLOW_TRACKERS;

    val title: String get() = name

    override val key: String get() = name.lowercase()

    override fun tracksExposure(): Boolean = false
}
