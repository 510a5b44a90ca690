package analytics2

/**
 * An analytics event by category and action numbers, with an optional label and value.
 */
data class AnalyticsEvent(
    val category: Int,
    val action: Int,
    val label: Any? = null,
    val value: Any? = null,
)
