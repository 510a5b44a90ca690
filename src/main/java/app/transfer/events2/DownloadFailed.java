/*
 * Stateless export event exposed as one shared INSTANCE of ExportEvent.
 */
package app.transfer.events2;

public final class DownloadFailed extends ExportEvent {
    public static final DownloadFailed INSTANCE = new DownloadFailed();
}
