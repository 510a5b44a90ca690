/*
 * Payload event that also names the schema its payload follows.
 */
package tracking.snowplow;

public abstract class SchemaEvent extends PayloadEvent {
    public abstract String schema();
}
