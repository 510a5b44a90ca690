package analytics2

/** A screen view for the Snowplow tracker: the screen's name and the class that shows it. */
class ScreenViewEvent(val name: String, val screenClass: String?) : ph.AnalyticsEvent()
