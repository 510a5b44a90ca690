/*
 * Continuation for the owner's suspending clearSession. The fields hold that call's saved state,
 * and resuming stores the result, sets the sign bit of label and calls clearSession again with
 * this object.
 */
package com.dorterel.transfer.core.utils;

import wo.c_2;

public final class SourceContinuation extends c_2 {

    public SuspendingFetcher source;
    public Object result;
    public int label;
    public final SuspendingFetcher owner;

    public SourceContinuation(SuspendingFetcher suspendingFetcher, uo.d_2 continuation) {
        super(continuation);
        this.owner = suspendingFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.clearSession(this);
    }
}
