package events

import analytics2.EventSchema

/**
 * The transfer event's first schema (transfer_id, expiry_date, number_of_files, ...):
 * TransferAnalytics sets its params and hands it to the Snowplow tracker.
 */
class EventSchemaProvider : EventSchema {
    override var params: Map<String, Any> = emptyMap()
}
