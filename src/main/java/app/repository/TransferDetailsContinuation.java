/*
 * Keeps the suspended state of the owner's loadTransferDetails call. Resuming saves the incoming
 * value in result, sets the sign bit of label, and calls loadTransferDetails again with null and
 * this object. The manager and details fields are public, so the owner can read and write them.
 */
package app.repository;

import com.dorterel.transfer.core.models.TransferDetails;

import kotlin.coroutines.Continuation;

import coroutines.ContinuationBase;

public final class TransferDetailsContinuation extends ContinuationBase {

    public ReadOnlyList manager;
    public TransferDetails details;
    public Object result;
    public int label;
    public final ReadOnlyList owner;

    public TransferDetailsContinuation(ReadOnlyList owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadTransferDetails(null, this);
    }
}
