package app.billing;

import app.purchase.PurchaseManager;
import com.dorterel.transfer.core.analytics.amplitude.events.SubscriptionFunnelEvent;
import com.dorterel.transfer.core.models.analytics.SubscriptionContext;
import com.dorterel.transfer.core.models.analytics.SubscriptionFunnelStep;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import unit.KotlinUnit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import tracking.AppComponent;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Tracks the SALES_PAGE funnel step for the view model's current subscription context.
 */
public final class LogSalesPageViewedLambda extends SuspendLambda implements Function2 {
    public final SubscriptionViewModel viewModel;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance is created per call and run straight away. invoke returns Unit after
        // the event is tracked.
        LogSalesPageViewedLambda lambda = (LogSalesPageViewedLambda) create((CoroutineScope) scope, (Continuation) completion);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SubscriptionViewModel viewModel = this.viewModel;
        PurchaseManager skuResolver = viewModel.skuResolver;
        SubscriptionContext subscriptionContext = viewModel.subscriptionContext;
        // getClass throws NullPointerException here if skuResolver is null, before any event is
        // built.
        skuResolver.getClass();
        // A null subscriptionContext fails here rather than inside event creation.
        Intrinsics.checkNotNullParameter("subscriptionContext", subscriptionContext);
        SubscriptionFunnelEvent event = AppComponent.createSubscriptionEvent(subscriptionContext, SubscriptionFunnelStep.SALES_PAGE, null, null, 28);
        skuResolver.eventTracker.track(event);
        return KotlinUnit.INSTANCE;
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
