package analytics

/**
 * One analytics service (Snowplow or Amplitude) the app reports its events to.
 */
interface AnalyticsTracker {
    fun track(event: AnalyticsEvent)

    fun setAttributes(attribs: Map<String, Any?>)
}
