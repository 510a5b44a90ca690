/*
 * Lookup table indexed by User.PlanTier ordinal. FREE holds 1 and every other tier keeps the
 * default 0, so a lookup yields 1 only for FREE.
 */
package app.purchase;

import com.dorterel.transfer.core.models.user.User;

public abstract class PlanTierMapping {
    public static final int[] $SwitchMap$com$dorterel$transfer$core$models$user$User$PlanTier;

    static {
        int[] mapping = new int[User.PlanTier.values().length];
        mapping[User.PlanTier.FREE.ordinal()] = 1;
        $SwitchMap$com$dorterel$transfer$core$models$user$User$PlanTier = mapping;
    }
}
