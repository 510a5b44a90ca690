// Stand-in for the Snowplow tracker (ck.Tracker), which is not rebuilt. It keeps the events the app
// hands it, and the params of each schema event as they were set at that time; nothing is sent anywhere.
package stubs.analytics

import analytics2.CustomContextEvent
import ck.Tracker
import ph.AnalyticsEvent

class SnowplowTrackerStandIn : Tracker {
    val events = mutableListOf<Map<String, Any>>()
    val tracked = mutableListOf<AnalyticsEvent>()

    override suspend fun handleEvent(event: AnalyticsEvent) {
        tracked += event
        if (event is CustomContextEvent) events += event.schema.params
    }
}
