// Stand-in for the Snowplow SDK's default-tracker holder (see app/tracking/TrackerStandIn.kt).
package app.tracking.defaults

import app.tracking.TrackerManager

object TrackerDefaults {
    @JvmStatic
    var manager: TrackerManager? = TrackerManager()
}
