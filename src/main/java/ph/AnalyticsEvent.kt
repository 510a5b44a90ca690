package ph

/**
 * An event for the Snowplow tracker (ck.Tracker): a structured event (analytics2.AnalyticsEvent),
 * a screen view (analytics2.ScreenViewEvent) or a schema event (analytics2.CustomContextEvent).
 */
abstract class AnalyticsEvent
