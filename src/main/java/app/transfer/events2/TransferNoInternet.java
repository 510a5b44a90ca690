/*
 * Stateless transfer failure exposed as one shared INSTANCE.
 */
package app.transfer.events2;

public final class TransferNoInternet extends TransferFailure {
    public static final TransferNoInternet INSTANCE = new TransferNoInternet();
}
