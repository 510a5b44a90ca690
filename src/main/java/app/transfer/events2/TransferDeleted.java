/*
 * Stateless transfer failure exposed as one shared INSTANCE.
 */
package app.transfer.events2;

public final class TransferDeleted extends TransferFailure {
    public static final TransferDeleted INSTANCE = new TransferDeleted();
}
