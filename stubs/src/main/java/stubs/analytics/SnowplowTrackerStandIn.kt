// Stand-in for the Snowplow tracker (ck.Tracker), which is not rebuilt. It keeps the schema events
// the app hands it, with the params set at that time; nothing is sent anywhere.
package stubs.analytics

import ck.Tracker
import ph.AnalyticsEvent

class SnowplowTrackerStandIn : Tracker {
    val events = mutableListOf<Map<String, Any>>()

    override suspend fun handleEvent(event: AnalyticsEvent) {
        events += event.schema.params
    }
}
