/*
 * Stateless transfer failure exposed as one shared INSTANCE.
 */
package app.transfer.events2;

public final class TransferUnknown extends TransferFailure {
    public static final TransferUnknown INSTANCE = new TransferUnknown();
}
