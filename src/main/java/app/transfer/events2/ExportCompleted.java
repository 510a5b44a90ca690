/*
 * Stateless export event exposed as one shared INSTANCE of ExportEvent.
 */
package app.transfer.events2;

public final class ExportCompleted extends ExportEvent {
    public static final ExportCompleted INSTANCE = new ExportCompleted();
}
