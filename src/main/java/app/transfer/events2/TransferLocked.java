/*
 * Stateless transfer failure exposed as one shared INSTANCE.
 */
package app.transfer.events2;

public final class TransferLocked extends TransferFailure {
    public static final TransferLocked INSTANCE = new TransferLocked();
}
