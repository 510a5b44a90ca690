package bm

/** The experiments whose flags the diagnostics report lists, each with its row title. */
enum class ReportSection(val title: String) {
    HOME_REVAMP("Home revamp"),
    SNOWPLOW_TRACKERS("Snowplow trackers"),
}
