package events

import analytics2.EventSchema

/** The schema bound as "transferEventSchema": TransferAnalytics sets its params. */
class SchemaOne : EventSchema {
    override var params: Map<String, Any> = emptyMap()
}
