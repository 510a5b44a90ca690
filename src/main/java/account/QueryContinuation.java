package account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import results.QueryRequest;

/**
 * Keeps the suspended state of ResultCollector.emit, including the pending request.
 */
public final class QueryContinuation extends ContinuationImpl {
    public ResultCollector owner;
    public QueryRequest request;
    public Object result;
    public final ResultCollector source;
    public int label;

    public QueryContinuation(ResultCollector source, Continuation super_completion) {
        super(super_completion);
        this.source = source;
    }

    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with a null argument; the stored label selects the resume point.
        return this.source.emit(null, this);
    }
}
