/*
 * Resume state for UserMappingCollector.emit: on resumption it records the delivered result, sets
 * the sign bit of label, and re-enters emit with a null value, passing itself as continuation.
 */
package app.user;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final UserMappingCollector collector;

    public EmitContinuation(UserMappingCollector userMappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = userMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
