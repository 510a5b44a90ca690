/*
 * Suspend lambda over a purchases Package whose body only checks the resume value for a failure
 * and then completes with Unit.
 */
package app.billing;

import com.revenuecat.purchases.Package;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import unit.KotlinUnit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PurchasePackageLambda extends SuspendLambda implements Function2 {
    @Override
    public final Object invoke(Object packageArg, Object completion) {
        Package pkg = (Package) packageArg;
        Continuation continuation = (Continuation) completion;
        // invoke builds the new instance directly with the supplied continuation, without going
        // through create, then runs the body synchronously and returns Unit.
        PurchasePackageLambda lambda = new PurchasePackageLambda(continuation);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried in the resume value is rethrown here.
        ResultKt.throwOnFailure(result);
        return KotlinUnit.INSTANCE;
    }

    public PurchasePackageLambda(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PurchasePackageLambda(completion);
    }
}
