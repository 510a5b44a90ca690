/*
 * Continuation frame for SubscriptionViewModel.selectPackage that keeps its saved locals and label
 * across suspension. On resume it records the result, sets the label's sign bit, and calls
 * selectPackage again with itself.
 */
package app.billing;

public final class SaleViewModelContinuation extends suspension.SuspendContinuation {
    public SubscriptionViewModel savedViewModel;

    public String tier;

    public Object result;

    public int signedLabel;

    public final SubscriptionViewModel viewModel;

    public SaleViewModelContinuation(SubscriptionViewModel subscriptionViewModel, coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.signedLabel |= Integer.MIN_VALUE;
        return this.viewModel.selectPackage(null, false, this);
    }
}
