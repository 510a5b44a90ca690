/*
 * Continuation that resumes a SessionCollector's emit after suspension: it keeps the resume result
 * and a state label and re-enters emit with itself as the continuation.
 */
package auth;

import continuations.CoroutineContinuation;

import kotlin.coroutines.Continuation;

import flows.SessionCollector;

public final class FlowEmitContinuation extends CoroutineContinuation {
    public int label;
    public Object result;
    public final SessionCollector collector;

    public FlowEmitContinuation(SessionCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Kept in a field so the resumed emit call can read the value it was resumed with.
        this.result = result;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
