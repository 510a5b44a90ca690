/*
 * Stateless export event exposed as one shared INSTANCE of ExportEvent.
 */
package app.transfer.events2;

public final class ShareFinished extends ExportEvent {
    public static final ShareFinished INSTANCE = new ShareFinished();
}
