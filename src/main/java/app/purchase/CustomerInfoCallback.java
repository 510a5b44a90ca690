/*
 * Bridges a RevenueCat login callback to a suspended caller. Whichever way the login ends, the
 * stored continuation is resumed with Unit, so the caller gets neither the customer info nor an
 * exception.
 */
package app.purchase;

import kotlin.jvm.internal.Intrinsics;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.LogInCallback;
import kotlin.coroutines.Continuation;
import android.util.Log;
import errors.OfferingsException;
import kotlin.Unit;

public final class CustomerInfoCallback implements LogInCallback {
    public final Continuation continuation;

    public CustomerInfoCallback(Continuation safeContinuation) {
        this.continuation = safeContinuation;
    }

    @Override
    public final void onError(PurchasesError purchasesError) {
        Intrinsics.checkNotNullParameter(purchasesError, "error");
        // The error is only logged at debug level, wrapped in OfferingsException for its stack
        // trace, and is not rethrown.
        Log.d("Purchases", purchasesError.getMessage(), new OfferingsException(purchasesError));
        // A failed login still resumes the caller normally
        this.continuation.resumeWith(Unit.INSTANCE);
    }

    @Override
    public final void onReceived(CustomerInfo customerInfo, boolean created) {
        // customerInfo and the created flag are not used further; a null customerInfo makes
        // checkNotNullParameter throw before the resume.
        Intrinsics.checkNotNullParameter(customerInfo, "customerInfo");
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
