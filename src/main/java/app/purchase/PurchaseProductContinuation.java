/*
 * Stores the suspended state of PurchaseManager.purchaseProduct, including the product and
 * offering ids, a source string and the subscription context, and re-enters that method when it
 * resumes.
 */
package app.purchase;

import com.dorterel.transfer.core.models.analytics.SubscriptionContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PurchaseProductContinuation extends ContinuationImpl {
    public PurchaseManager localManager;
    public final PurchaseManager manager;
    public Object result;
    public String productId;
    public String offeringId;
    public String source;
    public int label;
    public SubscriptionContext subscriptionContext;

    public PurchaseProductContinuation(PurchaseManager purchaseManager, Continuation continuation) {
        super(continuation);
        this.manager = purchaseManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 is ORed in and the low bits of label are kept, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // All three explicit arguments are null, and this object is passed back as the
        // continuation.
        return this.manager.purchaseProduct(null, null, null, this);
    }
}
