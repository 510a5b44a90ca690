package ph

import analytics2.EventSchema

/** A Snowplow event: its schema with the params set on it. */
class AnalyticsEvent(val schema: EventSchema)
