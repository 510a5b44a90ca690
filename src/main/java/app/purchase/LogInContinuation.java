/*
 * Holds the suspended state of RevenueCatLoginHelper.logInToRevenueCat, including a saved value
 * and a user id. On resumption it calls that method with a null id and itself as the continuation.
 */
package app.purchase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import stdlib.Result;

public final class LogInContinuation extends ContinuationImpl {
    public final RevenueCatLoginHelper helper;
    public Object result;
    public int label;
    public Object savedValue;
    public String userId;

    public LogInContinuation(RevenueCatLoginHelper revenueCatLoginHelper, Continuation continuation) {
        super(continuation);
        this.helper = revenueCatLoginHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object logInToRevenueCat = this.helper.logInToRevenueCat(null, this);
        // A COROUTINE_SUSPENDED marker is returned as it is; any other value is wrapped in a new
        // Result before it is returned.
        return logInToRevenueCat == CoroutineSingletons.COROUTINE_SUSPENDED ? logInToRevenueCat : new Result(logInToRevenueCat);
    }
}
