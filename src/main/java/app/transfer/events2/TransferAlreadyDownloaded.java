/*
 * Stateless transfer failure exposed as one shared INSTANCE.
 */
package app.transfer.events2;

public final class TransferAlreadyDownloaded extends TransferFailure {
    public static final TransferAlreadyDownloaded INSTANCE = new TransferAlreadyDownloaded();
}
