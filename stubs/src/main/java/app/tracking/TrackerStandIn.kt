// Stand-in for the Snowplow tracker controller (AppModules(8)); the Snowplow SDK is not served and
// the service is not rebuilt. The default manager hands out one cached controller; nothing is sent.
package app.tracking

class TrackerManager {
    var tracker: Tracker? = null
}

class Tracker(val manager: TrackerManager)
