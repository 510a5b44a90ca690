/*
 * User state for a subscriber, holding a plan tier that is checked for null and a RevenueCat store
 * that may be null, with equality defined over both fields.
 */
package app.purchase;

import kotlin.jvm.internal.Intrinsics;
import com.revenuecat.purchases.Store;
import com.dorterel.transfer.core.models.user.User;

public final class SubscribedUser extends UserState {
    public final Store store;
    public final User.PlanTier tier;

    public SubscribedUser(User.PlanTier planTier, Store store) {
        Intrinsics.checkNotNullParameter(planTier, "tier");
        this.tier = planTier;
        this.store = store;
    }

    @Override
    public final int hashCode() {
        // The hash is the tier hash times 31 plus the store hash, using 0 for a null store, so
        // equal objects hash alike.
        int hashCode = this.tier.hashCode() * 31;
        Store store = this.store;
        return hashCode + (store == null ? 0 : store.hashCode());
    }

    @Override
    public final String toString() {
        return "SubscribedUser(tier=" + this.tier + ", store=" + this.store + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SubscribedUser) {
                SubscribedUser subscribedUser = (SubscribedUser) obj;
                // Both fields are enum values compared with ==, and two null stores count as
                // equal.
                return this.tier == subscribedUser.tier && this.store == subscribedUser.store;
            }
            return false;
        }
        return true;
    }
}
