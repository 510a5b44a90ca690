/*
 * Keeps the suspended state of the owner's refreshCredentials call. Resuming saves the incoming
 * value in result, sets the sign bit of label, and calls refreshCredentials again with two nulls
 * and this object. The manager and refreshToken fields are public, so the owner can read and write
 * them.
 */
package app.repository;

import kotlin.coroutines.Continuation;

import coroutines.ContinuationBase;

public final class RefreshCredentialsContinuation extends ContinuationBase {

    public TransferFilter manager;
    public String refreshToken;
    public Object result;
    public int label;
    public final TransferFilter owner;

    public RefreshCredentialsContinuation(TransferFilter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshCredentials(null, null, this);
    }
}
