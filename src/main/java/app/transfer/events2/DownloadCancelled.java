/*
 * Stateless export event exposed as one shared INSTANCE of ExportEvent.
 */
package app.transfer.events2;

public final class DownloadCancelled extends ExportEvent {
    public static final DownloadCancelled INSTANCE = new DownloadCancelled();
}
