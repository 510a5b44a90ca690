package analytics

/**
 * Hands each event the jobs report to every tracker (bound in Koin as "snowplow_tracker" and
 * "amplitude_tracker").
 */
class AnalyticsManager(private val trackers: List<AnalyticsTracker>) {

    fun track(event: AnalyticsEvent) {
        trackers.forEach { it.track(event) }
    }

    /**
     * Called once the signed-in user is saved. The trackers take the user from their own user
     * flows (the Amplitude user profile, the Snowplow user context), so nothing is left to pass here.
     */
    fun setUserName() = Unit
}
