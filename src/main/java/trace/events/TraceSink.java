/*
 * Receiver that accepts trace events one at a time.
 */
package trace.events;

public interface TraceSink {
    void trace(TraceEvent event);
}
