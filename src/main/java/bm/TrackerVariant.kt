package bm

/**
 * Which Snowplow tracker runs: OLD is the tracker set up from core (analytics2.AnalyticsTracker),
 * NEW the one of the app (app.analytics2.SnowplowAnalytics).
 */
enum class TrackerVariant(override val value: String) : ExperimentResult {
    OLD("old"),
    NEW("new"),
}
