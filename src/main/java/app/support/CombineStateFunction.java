/*
 * Pairs each PushToken with a boolean visibility flag, so that a three-argument combine call can
 * emit both as one Pair. Each invoke builds a fresh instance holding the two inputs and runs its
 * invokeSuspend at once, which only packs them.
 */
package app.support;

import app.push.PushToken;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class CombineStateFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public PushToken state;
    public boolean visible;

    @Override
    public final Object invoke(Object object, Object object2, Object obj) {
        PushToken packageState = (PushToken) object;
        boolean bV = (Boolean) object2;
        Continuation continuation = (Continuation) obj;
        // A fresh instance holds this call's inputs, so the receiver's own fields are never read
        // or written here.
        CombineStateFunction function = new CombineStateFunction(continuation);
        function.state = packageState;
        function.visible = bV;
        return function.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PushToken packageState = state;
        boolean z = visible;
        return new Pair(packageState, z);
    }

    public CombineStateFunction(Continuation continuation) {
        super(3, continuation);
    }
}
