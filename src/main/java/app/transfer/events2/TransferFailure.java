/*
 * Abstract base with no members, extended by the transfer outcome types.
 */
package app.transfer.events2;

public abstract class TransferFailure {
}
