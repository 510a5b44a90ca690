/*
 * Suspend lambda that, when run in a coroutine scope, calls the optional onConfirm callback only
 * if the captured SaleState reports the subscription as purchased; otherwise it just returns Unit.
 */
package app.billing;

public final class ConfirmDialogDismissLambda extends suspension.SuspendLambda implements functions.Function2 {
    public final SaleState state;
    /**
     * May be null; the body then skips the call even when the purchase flag is set.
     */
    public final functions.Function0Ref onConfirm;

    public ConfirmDialogDismissLambda(SaleState saleState, functions.Function0Ref function0Ref, coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = saleState;
        this.onConfirm = function0Ref;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ConfirmDialogDismissLambda lambda = (ConfirmDialogDismissLambda) create((scope.CoroutineScope) p1, (coroutines.Continuation) p2);
        lambda.invokeSuspend(core.KotlinUnit.INSTANCE);
        return core.KotlinUnit.INSTANCE;
    }

    @Override
    public final coroutines.Continuation create(Object value, coroutines.Continuation continuation) {
        // Passes the captured state and callback to the new instance so every run checks the same
        // inputs.
        return new ConfirmDialogDismissLambda(this.state, this.onConfirm, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        results.ResultKt.throwOnFailure(result);
        // The flag is read when the body runs, not when the lambda is built.
        if (this.state.isSubscriptionPurchased) {
            functions.Function0Ref function0Ref = this.onConfirm;
            if (function0Ref != null) {
                function0Ref.invoke();
            }
        }
        return core.KotlinUnit.INSTANCE;
    }
}
