package tracking

import analytics2.EventSchema
import ck.Tracker
import ek.EventSender

/** The file preview's analytics: the Snowplow tracker with the preview event's schema. */
class PreviewTracker(
    val tracker: Tracker,
    val schema: EventSchema,
    val eventSender: EventSender,
)
