/*
 * Carries the suspended state of PurchaseManager.purchase: the manager, the product and offering
 * ids and the subscription context. On resumption it records the result, sets bit 31 of label and
 * calls purchase again with itself.
 */
package app.purchase;

import com.dorterel.transfer.core.models.analytics.SubscriptionContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PurchaseContinuation extends ContinuationImpl {
    public String productId;
    public String offeringId;
    public PurchaseManager localManager;
    public final PurchaseManager manager;
    public SubscriptionContext subscriptionContext;
    public Object result;
    public int label;

    public PurchaseContinuation(PurchaseManager purchaseManager, Continuation continuation) {
        super(continuation);
        this.manager = purchaseManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null ids and the false flag are fixed here, whatever the first call received.
        return this.manager.purchase(null, null, false, this);
    }
}
