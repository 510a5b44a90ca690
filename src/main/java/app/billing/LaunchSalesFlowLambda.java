/*
 * Coroutine body that passes a new ConfigFetcher for the account view model to
 * ScopeLauncher.launch, on the scope obtained from that view model, and then finishes at once with
 * Unit. invoke builds a fresh copy through create and runs that copy's body synchronously.
 */
package app.billing;

import account.AccountViewModel;
import account.ConfigFetcher;
import app.typography.ScopeLauncher;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import unit.KotlinUnit;
import kotlinx.coroutines.CoroutineScope;
import scopes.CoroutineScopes;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LaunchSalesFlowLambda extends SuspendLambda implements Function2 {
    public final AccountViewModel viewModel;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a new instance bound to the same view model and the given continuation,
        // so repeated invocations share no run state.
        LaunchSalesFlowLambda lambda = (LaunchSalesFlowLambda) create((CoroutineScope) scope, (Continuation) completion);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resume value carries a failure, before anything is launched.
        ResultKt.throwOnFailure(result);
        AccountViewModel viewModel = this.viewModel;
        // getClass() throws a NullPointerException when the view model is null, so a null view
        // model fails here before it is used to pick a scope.
        viewModel.getClass();
        // The launch result is not kept, so this body returns without waiting for ConfigFetcher.
        ScopeLauncher.launch(CoroutineScopes.scopeOf(viewModel), null, 0, new ConfigFetcher(viewModel, null), 3);
        return KotlinUnit.INSTANCE;
    }

    public LaunchSalesFlowLambda(AccountViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LaunchSalesFlowLambda(viewModel, completion);
    }
}
