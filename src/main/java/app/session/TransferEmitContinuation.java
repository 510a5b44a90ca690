/*
 * Continuation for UserFlowCollector.emit that keeps the label and resumed result. invokeSuspend
 * re-enters emit with itself in place of a fresh continuation.
 */
package app.session;

import app.transfer.UserFlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Suspension state for {@link UserFlowCollector#emit}. */
public final class TransferEmitContinuation extends ContinuationImpl {
    public int label;
    public final UserFlowCollector owner;
    public Object result;

    public TransferEmitContinuation(UserFlowCollector userFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = userFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this as a resumption under the Kotlin state-machine
        // convention, so emit works from the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
