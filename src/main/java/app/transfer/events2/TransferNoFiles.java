/*
 * Stateless transfer failure exposed as one shared INSTANCE.
 */
package app.transfer.events2;

public final class TransferNoFiles extends TransferFailure {
    public static final TransferNoFiles INSTANCE = new TransferNoFiles();
}
