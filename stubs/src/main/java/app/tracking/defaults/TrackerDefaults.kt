// Stand-in for the Snowplow SDK's default-tracker holder (see app/tracking/TrackerStandIn.kt).
package app.tracking.defaults

import android.content.Context
import app.tracking.NetworkConfiguration
import app.tracking.Tracker
import app.tracking.TrackerManager

object TrackerDefaults {
    @JvmStatic
    var manager: TrackerManager? = TrackerManager()

    /** Creates the default tracker; the stand-in keeps it on the default manager. */
    @JvmStatic
    fun createTracker(context: Context, network: NetworkConfiguration, vararg configurations: Any): Tracker {
        val manager = manager ?: TrackerManager().also { this.manager = it }
        return Tracker(manager).also { manager.tracker = it }
    }
}
