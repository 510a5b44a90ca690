/*
 * Stateless idle trace event, used through the shared INSTANCE.
 */
package trace.events;

public final class IdleTraceEvent implements TraceEvent {
    public static final IdleTraceEvent INSTANCE = new IdleTraceEvent();
}
