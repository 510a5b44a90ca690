/*
 * Sales event for choosing a billing cycle, compared, hashed and printed by that cycle.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleBillingCycle extends SalesEvent {
    public final BillingCycle billingCycle;

    public ToggleBillingCycle(BillingCycle billingCycle) {
        super();
        // The null check reports the name selectedItem, and toString uses the same label.
        Intrinsics.checkNotNullParameter(billingCycle, "selectedItem");
        this.billingCycle = billingCycle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToggleBillingCycle)) {
            return false;
        }
        ToggleBillingCycle other = (ToggleBillingCycle) o;
        // Comparing by reference gives value equality when BillingCycle values are single
        // instances, such as enum constants.
        return billingCycle == other.billingCycle;
    }

    @Override
    public final int hashCode() {
        return billingCycle.hashCode();
    }

    @Override
    public final String toString() {
        return "ToggleBillingCycle(selectedItem=" + billingCycle + ")";
    }
}
