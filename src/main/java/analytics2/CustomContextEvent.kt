package analytics2

/** A Snowplow event of an [EventSchema] (transfer, preview, download) with the params set on it. */
class CustomContextEvent(val schema: EventSchema) : ph.AnalyticsEvent()
