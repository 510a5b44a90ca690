/*
 * Stateless export event exposed as one shared INSTANCE of ExportEvent.
 */
package app.transfer.events2;

public final class ExportCancelled extends ExportEvent {
    public static final ExportCancelled INSTANCE = new ExportCancelled();
}
