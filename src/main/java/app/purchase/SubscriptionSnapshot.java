/*
 * Subscription state holding packages grouped first by plan type, then by billing cycle. The given
 * LinkedHashMap is stored by reference, so it keeps its insertion order and later changes to it
 * show through.
 */
package app.purchase;

import java.util.LinkedHashMap;
import java.util.Map;

import app.billing.BillingCycle;
import app.billing.PlanType;
import com.revenuecat.purchases.Package;

public final class SubscriptionSnapshot extends SubscriptionState {
    public final Map<PlanType, Map<BillingCycle, Package>> entries;

    public SubscriptionSnapshot(LinkedHashMap<PlanType, Map<BillingCycle, Package>> linkedHashMap) {
        this.entries = linkedHashMap;
    }
}
