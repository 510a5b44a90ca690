package analytics2

/**
 * An analytics event by category and action numbers, with an optional label and value: the
 * Snowplow tracker's structured event.
 */
data class AnalyticsEvent(
    val category: Int,
    val action: Int,
    val label: Any? = null,
    val value: Any? = null,
) : ph.AnalyticsEvent()
