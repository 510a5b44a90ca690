package network;

import app.session.TransferFlowProvider;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that asks the session provider of {@link ShareAdsPresenter} for a new flow.
 */
public final class RefreshTokenContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShareAdsPresenter owner;

    public RefreshTokenContinuation(ShareAdsPresenter snowplowProvider, Continuation continuation) {
        // Arity 2 matches invoke with a scope and a continuation.
        super(2, continuation);
        this.owner = snowplowProvider;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the same owner.
        return new RefreshTokenContinuation(this.owner, continuation);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        return ((RefreshTokenContinuation) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any work starts.
        ResultKt.throwOnFailure(obj);
        // The owner's errorReporter value must be a TransferFlowProvider; its sign-out flow is
        // collected in the scope the interceptor launched this body in.
        return kotlinx.coroutines.flow.FlowKt.launchIn(((TransferFlowProvider) owner.errorReporter.getValue()).createFlow(false), kotlinx.coroutines.GlobalScope.INSTANCE);
    }

}
