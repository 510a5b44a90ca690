package ck

import ph.AnalyticsEvent

/** The Snowplow tracker the app's schema events go to (analytics2.AnalyticsTracker in the app). */
interface Tracker {
    suspend fun handleEvent(event: AnalyticsEvent)
}
