/*
 * Saves the suspended state of RevenueCatIdentifierSync.syncRevenueCatLogin. It resumes by storing
 * the incoming value, setting bit 31 of label and calling syncRevenueCatLogin with itself.
 */
package app.purchase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SyncLoginContinuation extends ContinuationImpl {
    public RevenueCatIdentifierSync localSync;
    public Object result;
    public int label;
    public final RevenueCatIdentifierSync sync;

    public SyncLoginContinuation(RevenueCatIdentifierSync revenueCatIdentifierSync, Continuation continuation) {
        super(continuation);
        this.sync = revenueCatIdentifierSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The return value, a result or a suspension marker, passes back unchanged.
        return this.sync.syncRevenueCatLogin(this);
    }
}
