/*
 * Keeps the suspended state of the owner's refreshStatus call. Resuming saves the incoming value
 * in result, sets the sign bit of label, and calls refreshStatus again with this object, so the
 * work continues inside that method.
 */
package app.repository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogoutContinuation extends ContinuationImpl {

    public ServiceStatusRepository manager;
    public Object result;
    public int label;
    public final ServiceStatusRepository owner;

    public LogoutContinuation(ServiceStatusRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshStatus(this);
    }
}
