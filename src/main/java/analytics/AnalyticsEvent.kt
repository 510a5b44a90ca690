package analytics

/**
 * An event the app's trackers report, under its name; its other properties are the event's fields.
 */
interface AnalyticsEvent {
    val eventName: String
}
