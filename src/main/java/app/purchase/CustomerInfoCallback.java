package app.purchase;

import kotlin.jvm.internal.Intrinsics;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.LogInCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import errors.PurchasesErrorException;
import logging.Logger2;
import stdlib.KotlinUnit;
import stdlib.Result;

/**
 * Bridges the RevenueCat login callback to a coroutine. Both outcomes resume with Unit, so the
 * caller never sees the customer info or the error.
 */
public final class CustomerInfoCallback implements LogInCallback {
    public final Continuation continuation;

    public CustomerInfoCallback(SafeContinuation safeContinuation) {
        this.continuation = safeContinuation;
    }

    @Override
    public final void onError(PurchasesError purchasesError) {
        Intrinsics.checkParameterNotNull("error", purchasesError);
        // The error is logged and then dropped.
        Logger2.INSTANCE.d(new PurchasesErrorException(purchasesError));
        int i = Result.COMPANION;
        // A failed login still resumes the caller normally
        this.continuation.resumeWith(KotlinUnit.INSTANCE);
    }

    @Override
    public final void onReceived(CustomerInfo customerInfo, boolean created) {
        // customerInfo and created are checked but not passed on.
        Intrinsics.checkParameterNotNull("customerInfo", customerInfo);
        int i = Result.COMPANION;
        this.continuation.resumeWith(KotlinUnit.INSTANCE);
    }
}
