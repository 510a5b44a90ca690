/*
 * Coroutine body that records an analytics event for the sales page of a subscription view model.
 * It reads the view model's purchase manager and subscription context, and builds an event map
 * through AppComponent for the SALES_PAGE funnel step. It then passes that map to the purchase
 * manager's event tracker. invoke creates a fresh instance for each call, runs the body
 * synchronously and returns Unit.
 */
package app.billing;

import app.purchase.PurchaseManager;
import java.util.Map;
import com.dorterel.transfer.core.models.analytics.SubscriptionContext;
import com.dorterel.transfer.core.models.analytics.SubscriptionFunnelStep;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import funnel.AppComponent;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LogSalesPageViewedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionViewModel viewModel;

    @Override
    public final Object invoke(Object scope, Object completion) {
        LogSalesPageViewedLambda lambda = (LogSalesPageViewedLambda) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried by the resume value is rethrown before the event is built.
        ResultKt.throwOnFailure(result);
        SubscriptionViewModel viewModel = this.viewModel;
        PurchaseManager skuResolver = viewModel.getSkuResolver();
        SubscriptionContext subscriptionContext = viewModel.getSubscriptionContext();
        // getClass() throws when the purchase manager is null, and the next check throws when the
        // context is null, so nothing is tracked in either case.
        skuResolver.getClass();
        Intrinsics.checkNotNullParameter(subscriptionContext, "subscriptionContext");
        // Only the context and the funnel step are supplied, and the remaining three arguments are
        // null.
        Map<String, String> event = AppComponent.INSTANCE.subscriptionFunnelEvent(subscriptionContext, SubscriptionFunnelStep.SALES_PAGE, null, null, null);
        skuResolver.getEventTracker().track(event);
        return Unit.INSTANCE;
    }

    public LogSalesPageViewedLambda(SubscriptionViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LogSalesPageViewedLambda(viewModel, completion);
    }
}
