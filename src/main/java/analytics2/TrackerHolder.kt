package analytics2

/**
 * The request callback the old Snowplow tracker sets on its emitter. No request is sent in this
 * build (the Snowplow service has a stand-in), so it is never called.
 */
class TrackerHolder(val source: FetchSource)
