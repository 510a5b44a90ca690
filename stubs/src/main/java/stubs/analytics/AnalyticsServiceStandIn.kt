// Stand-in for the analytics services (Snowplow, Amplitude), which are not rebuilt and whose
// Android SDKs Maven Central does not serve. It takes the events the app tracks and keeps them;
// nothing is sent anywhere.
package stubs.analytics

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

class AnalyticsServiceStandIn : AnalyticsTracker {
    val events = mutableListOf<AnalyticsEvent>()
    val attributes = mutableMapOf<String, Any?>()

    override fun track(event: AnalyticsEvent) {
        events += event
    }

    override fun setAttributes(attribs: Map<String, Any?>) {
        attributes += attribs
    }
}
