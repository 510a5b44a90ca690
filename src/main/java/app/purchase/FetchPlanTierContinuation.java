/*
 * Keeps the suspended state of PlanTierProvider.fetchPlanTier. When resumed, it stores the
 * incoming value, sets bit 31 of label and calls fetchPlanTier again with itself.
 */
package app.purchase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchPlanTierContinuation extends ContinuationImpl {
    public PlanTierProvider localProvider;
    public final PlanTierProvider provider;
    public Object result;
    public int label;

    public FetchPlanTierContinuation(PlanTierProvider planTierProvider, Continuation continuation) {
        super(continuation);
        this.provider = planTierProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever fetchPlanTier returns, a result or a suspension marker, is passed back
        // unchanged.
        return this.provider.fetchPlanTier(this);
    }
}
