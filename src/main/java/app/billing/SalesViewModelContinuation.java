/*
 * Continuation object for SubscriptionViewModel.purchase, with fields that hold values across
 * suspension. On resumption it stores the value and re-enters purchase with itself as the
 * continuation.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import suspending.BaseContinuation;

public final class SalesViewModelContinuation extends BaseContinuation {
    public SubscriptionViewModel savedViewModel;
    public String label;
    public Object result;
    public boolean isLoading;
    public Object lastResult;
    public int stateBits;
    public final SubscriptionViewModel viewModel;

    public SalesViewModelContinuation(SubscriptionViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        lastResult = value;
        // The top bit of stateBits is set before purchase is re-entered with null, false and this
        // object.
        stateBits |= 0x80000000;
        return SubscriptionViewModel.purchase(viewModel, null, false, this);
    }
}
