package events

import analytics2.EventSchema

/** The schema bound as "downloadEventSchema": the download use case sets its params. */
class SchemaThree : EventSchema {
    override var params: Map<String, Any> = emptyMap()
}
