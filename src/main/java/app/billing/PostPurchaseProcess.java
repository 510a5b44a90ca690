/*
 * Sales event that wraps a purchase subscription result, with equality, hash code and string form
 * all derived from that single result.
 */
package app.billing;

import com.dorterel.transfer.core.models.sales.PurchaseSubscriptionResult;

import kotlin.jvm.internal.Intrinsics;

public final class PostPurchaseProcess extends SalesEvent {
    public final PurchaseSubscriptionResult purchaseSubscriptionResult;

    public PostPurchaseProcess(PurchaseSubscriptionResult purchaseSubscriptionResult) {
        super();
        // Rejecting null here means hashCode and toString need no null handling.
        Intrinsics.checkNotNullParameter(purchaseSubscriptionResult, "purchaseSubscriptionResult");
        this.purchaseSubscriptionResult = purchaseSubscriptionResult;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PostPurchaseProcess)) {
            return false;
        }
        PostPurchaseProcess other = (PostPurchaseProcess) o;
        // Equality goes through the result type's equals, so two distinct but equal results give
        // equal events.
        if (!Intrinsics.areEqual(purchaseSubscriptionResult, other.purchaseSubscriptionResult)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return purchaseSubscriptionResult.hashCode();
    }

    @Override
    public final String toString() {
        return "PostPurchaseProcess(purchaseSubscriptionResult=" + purchaseSubscriptionResult + ")";
    }
}
