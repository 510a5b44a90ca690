/*
 * Sales event for choosing a plan, carrying the selected labeled item and compared by it.
 */
package app.billing;

import app.ui.filelist.LabeledItem;
import kotlin.jvm.internal.Intrinsics;

public final class TogglePlans extends SalesEvent {
    public final LabeledItem selectedPlan;

    public TogglePlans(LabeledItem selectedPlan) {
        super();
        // Null is refused here, so hashCode and toString can use selectedPlan directly. The name
        // reported on failure is selectedItem.
        Intrinsics.checkNotNullParameter(selectedPlan, "selectedItem");
        this.selectedPlan = selectedPlan;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TogglePlans)) {
            return false;
        }
        TogglePlans other = (TogglePlans) o;
        // Unlike ToggleBillingCycle, this uses equals, so two distinct but equal LabeledItem
        // objects give equal events.
        if (!Intrinsics.areEqual(selectedPlan, other.selectedPlan)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return selectedPlan.hashCode();
    }

    @Override
    public final String toString() {
        return "TogglePlans(selectedItem=" + selectedPlan + ")";
    }
}
