/*
 * Suspend lambda with two parameters that, once started in a coroutine scope, sends a single
 * termsClicked event to the held SubscriptionViewModel and finishes without suspending.
 */
package app.billing;

public final class ClearErrorLambda extends suspension.SuspendLambda implements functions.Function2 {
    public final SubscriptionViewModel viewModel;

    public ClearErrorLambda(SubscriptionViewModel subscriptionViewModel, coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance bound to the given continuation and runs it at once,
        // so no run state is shared between calls.
        ClearErrorLambda lambda = (ClearErrorLambda) create((scope.CoroutineScope) p1, (coroutines.Continuation) p2);
        lambda.invokeSuspend(core.KotlinUnit.INSTANCE);
        return core.KotlinUnit.INSTANCE;
    }

    @Override
    public final coroutines.Continuation create(Object value, coroutines.Continuation continuation) {
        return new ClearErrorLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value carries a failure, before any event is sent.
        results.ResultKt.throwOnFailure(result);
        this.viewModel.onEvent(SimpleSalesEvent.termsClicked);
        return core.KotlinUnit.INSTANCE;
    }
}
