/*
 * Stateless transfer failure exposed as one shared INSTANCE.
 */
package app.transfer.events2;

public final class TransferUnavailable extends TransferFailure {
    public static final TransferUnavailable INSTANCE = new TransferUnavailable();
}
