/*
 * Stateless export event exposed as one shared INSTANCE of ExportEvent.
 */
package app.transfer.events2;

public final class ExportStarted extends ExportEvent {
    public static final ExportStarted INSTANCE = new ExportStarted();
}
