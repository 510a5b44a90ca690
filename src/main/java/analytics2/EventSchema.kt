package analytics2

/** The schema of a Snowplow event (transfer, preview, download); the use cases set its params. */
interface EventSchema {
    var params: Map<String, Any>
}
