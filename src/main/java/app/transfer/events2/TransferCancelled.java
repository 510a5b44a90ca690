/*
 * Stateless transfer failure exposed as one shared INSTANCE.
 */
package app.transfer.events2;

public final class TransferCancelled extends TransferFailure {
    public static final TransferCancelled INSTANCE = new TransferCancelled();
}
