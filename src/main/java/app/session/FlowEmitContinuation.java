/*
 * Continuation that stores a label and the resumed value for VerifiedUserFilter.emit. Its
 * invokeSuspend hands control back to emit with this object as the continuation.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Suspension state for {@link VerifiedUserFilter#emit}. */
public final class FlowEmitContinuation extends ContinuationImpl {
    public int label;
    public final VerifiedUserFilter owner;
    public Object result;

    public FlowEmitContinuation(VerifiedUserFilter verifiedUserFilter, Continuation continuation) {
        super(continuation);
        this.owner = verifiedUserFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption under the Kotlin state-machine convention; emit
        // then uses this object's saved label and result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
