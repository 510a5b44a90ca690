/*
 * Suspended-call state for UpsellTierResolver.getUpsellTier. When resumed, it saves the incoming
 * value in result and calls getUpsellTier with itself, returning whatever that call yields.
 */
package app.purchase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public final UpsellTierResolver resolver;
    public int label;

    public ResultContinuation(UpsellTierResolver upsellTierResolver, Continuation continuation) {
        super(continuation);
        this.resolver = upsellTierResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.resolver.getUpsellTier(this);
    }
}
