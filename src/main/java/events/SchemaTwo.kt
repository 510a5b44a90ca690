package events

import analytics2.EventSchema

/** The schema bound as "previewEventSchema", for PreviewTracker. */
class SchemaTwo : EventSchema {
    override var params: Map<String, Any> = emptyMap()
}
