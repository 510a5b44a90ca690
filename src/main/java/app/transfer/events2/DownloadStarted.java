/*
 * Stateless export event exposed as one shared INSTANCE of ExportEvent.
 */
package app.transfer.events2;

public final class DownloadStarted extends ExportEvent {
    public static final DownloadStarted INSTANCE = new DownloadStarted();
}
