/*
 * Saves the suspended state of PurchaseManager.completePurchase, with fields for the manager, the
 * product and offering ids and the subscription context. On resumption it calls completePurchase
 * again and passes itself as the continuation.
 */
package app.purchase;

import com.dorterel.transfer.core.models.analytics.SubscriptionContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CompletePurchaseContinuation extends ContinuationImpl {
    public PurchaseManager localManager;
    public final PurchaseManager manager;
    public Object result;
    public String productId;
    public String offeringId;
    public int label;
    public SubscriptionContext subscriptionContext;

    public CompletePurchaseContinuation(PurchaseManager purchaseManager, Continuation continuation) {
        super(continuation);
        this.manager = purchaseManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only bit 31 and leaves the low bits of label intact, so
        // label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        // Every explicit argument is null; this object, now holding result and the flagged label,
        // is the only state handed back.
        return this.manager.completePurchase(null, null, this);
    }
}
