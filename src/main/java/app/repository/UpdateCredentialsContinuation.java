/*
 * Keeps the suspended state of the owner's fetchPreviews call. Resuming saves the incoming value
 * in result, sets the sign bit of label, and calls fetchPreviews again with four nulls and this
 * object.
 */
package app.repository;

import kotlin.coroutines.Continuation;

import coroutines.ContinuationBase;

import errors.RequestException;
import errors.ResponseException;

public final class UpdateCredentialsContinuation extends ContinuationBase {

    public Object result;
    public int label;
    public final TransferPreviewRepository owner;

    public UpdateCredentialsContinuation(TransferPreviewRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * A RequestException or ResponseException thrown by fetchPreviews passes straight out to
     * whoever resumes this continuation.
     */
    @Override
    public final Object invokeSuspend(Object value) throws RequestException, ResponseException {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPreviews(null, null, null, null, this);
    }
}
