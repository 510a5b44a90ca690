/*
 * A suspend lambda that takes a stored LinkTransferList and returns a copy with every field
 * cleared, built through a builder. invoke binds a new instance to the given list through create
 * and runs invokeSuspend at once, which first throws if the value passed in holds a failure.
 */
package welveto;

import com.google.protobuf.GeneratedMessageLite;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.account.LinkTransferList;
import app.account.LinkTransferListBuilder;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WelveToLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;

    public WelveToLambda(Continuation c) {
        super(2, c);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((WelveToLambda) create((LinkTransferList) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WelveToLambda lambda = new WelveToLambda(continuation);
        lambda.input = value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LinkTransferList welveTo = (LinkTransferList) this.input;
        GeneratedMessageLite.Builder builder = (LinkTransferListBuilder) welveTo.toBuilder();
        // clear empties only the builder's copy; the input list stays unchanged, since protobuf
        // messages are immutable.
        builder.clear();
        return builder.build();
    }
}
