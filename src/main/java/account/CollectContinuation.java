/*
 * Holds the suspended state of a UserFlowCollector's emit call. The result and label fields carry
 * resume data between suspensions, and invokeSuspend hands control back to the same collector.
 */
package account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.transfer.UserFlowCollector;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserFlowCollector collector;

    public CollectContinuation(UserFlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // Passes this object as the continuation, so emit picks up from the saved state instead of
        // starting again.
        return this.collector.emit(null, this);
    }
}
