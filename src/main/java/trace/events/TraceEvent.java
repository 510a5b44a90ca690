/*
 * Marker type shared by every trace event passed to a TraceSink.
 */
package trace.events;

public interface TraceEvent {
}
