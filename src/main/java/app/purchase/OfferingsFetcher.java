package app.purchase;

import app.callbacks.MultiplexedFunction;
import app.typography.ContinuationInterception;
import app.ui.filelist.AppContextUtils;
import billing.Database;
import billing.PurchasesDatabase;
import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Offerings;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.SafeContinuation;

public final class OfferingsFetcher {
    public final Database api;
    public Offerings offerings;

    public OfferingsFetcher(Database database) {
        this.api = database;
    }

    /**
     * Returns the cached offerings if there are any. Otherwise it may return COROUTINE_SUSPENDED
     * and wait until one of the store callbacks resumes the continuation.
     */
    public final Object fetchOfferings(GetPackagesContinuation continuation) {
        // Offerings already fetched are returned without asking the store again
        Object result = this.offerings;
        if (result == null) {
            SafeContinuation safeContinuation = new SafeContinuation(ContinuationInterception.intercepted(continuation));
            PurchaseErrorCallback onError = new PurchaseErrorCallback(0, safeContinuation);
            MultiplexedFunction onSuccess = new MultiplexedFunction(this, 15, safeContinuation);
            // The cast requires api to be a PurchasesDatabase; any other Database throws
            // ClassCastException here.
            PurchasesDatabase purchasesDatabase = (PurchasesDatabase) this.api;
            ListenerConversionsKt.getOfferingsWith(purchasesDatabase.purchases, onError, onSuccess);
            // This is the resumed value if a callback already ran, otherwise the suspension
            // marker.
            result = safeContinuation.getOrThrow();
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                AppContextUtils.probeCoroutineSuspended(continuation);
            }
        }
        return result;
    }
}
