package app.billing;

import app.callbacks.MeasurePolicies;

import java.util.List;

/**
 * Immutable text for the sale screen. The int fields hold Android resource ids; the default state
 * passes a string-array id as description.
 */
public final class SaleContent {

    public final int title;

    public final int subtitle;

    public final int description;

    public final int subscribeButton;

    public final int planOptionId;

    public final List billingCycle;

    public final BillingCycleContent billingCycleContent;

    public final com.revenuecat.purchases.Package selectedPackage;

    public SaleContent(
        int planOptionId,
        int title,
        int subtitle,
        int description,
        int subscribeButton,
        List billingCycle,
        BillingCycleContent billingCycleContent,
        com.revenuecat.purchases.Package selectedPackage
    ) {
        checks.Intrinsics.checkNotNullParameter("billingCycle", billingCycle);
        checks.Intrinsics.checkNotNullParameter("billingCycleContent", billingCycleContent);
        this.planOptionId = planOptionId;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.subscribeButton = subscribeButton;
        this.billingCycle = billingCycle;
        this.billingCycleContent = billingCycleContent;
        this.selectedPackage = selectedPackage;
    }

    /**
     * A set mask bit keeps the existing field and a clear bit takes the argument. planOptionId,
     * billingCycle, billingCycleContent and selectedPackage have no argument, so a clear bit gives
     * 0 or null. Example: mask 0xE3 keeps planOptionId, title, both billing fields and the
     * package, and replaces subtitle, description and subscribeButton.
     */
    public static SaleContent copy(SaleContent saleContent, int title, int subtitle, int description, int subscribeButton, int mask) {
        int newPlanOptionId = (mask & 1) != 0 ? saleContent.planOptionId : 0;
        int newTitle = (mask & 2) != 0 ? saleContent.title : title;
        int newSubtitle = (mask & 4) != 0 ? saleContent.subtitle : subtitle;
        int newDescription = (mask & 8) != 0 ? saleContent.description : description;
        int newSubscribeButton = (mask & 0x10) != 0 ? saleContent.subscribeButton : subscribeButton;
        List newBillingCycle;
        if ((mask & 0x20) != 0) {
            newBillingCycle = saleContent.billingCycle;
        } else {
            newBillingCycle = null;
        }
        BillingCycleContent newBillingCycleContent;
        if ((mask & 0x40) != 0) {
            newBillingCycleContent = saleContent.billingCycleContent;
        } else {
            newBillingCycleContent = null;
        }
        com.revenuecat.purchases.Package newSelectedPackage = (mask & 0x80) != 0 ? saleContent.selectedPackage : null;
        // These checks throw unless bits 0x20 and 0x40 are set, because a clear bit leaves null
        // here.
        checks.Intrinsics.checkNotNullParameter("billingCycle", newBillingCycle);
        checks.Intrinsics.checkNotNullParameter("billingCycleContent", newBillingCycleContent);
        return new SaleContent(newPlanOptionId, newTitle, newSubtitle, newDescription, newSubscribeButton, newBillingCycle, newBillingCycleContent, newSelectedPackage);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field, in constructor order. Keep this
        // order in step with equals.
        int result = ((((this.planOptionId * 31 + this.title) * 31 + this.subtitle) * 31 + this.description) * 31 + this.subscribeButton) * 31;
        result = MeasurePolicies.hashCombineList(this.billingCycle, result, 31);
        result = (this.billingCycleContent.hashCode() + result) * 31;
        com.revenuecat.purchases.Package selectedPackage = this.selectedPackage;
        // A null selectedPackage counts as 0, the only nullable field here.
        return result + (selectedPackage == null ? 0 : selectedPackage.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaleContent)) {
            return false;
        }
        SaleContent other = (SaleContent) obj;
        // Int ids compare by value. The list, content and package go through areEqual, which
        // accepts a null package.
        return this.planOptionId == other.planOptionId && this.title == other.title && this.subtitle == other.subtitle && this.description == other.description && this.subscribeButton == other.subscribeButton && checks.Intrinsics.areEqual(this.billingCycle, other.billingCycle) && checks.Intrinsics.areEqual(this.billingCycleContent, other.billingCycleContent) && checks.Intrinsics.areEqual(this.selectedPackage, other.selectedPackage);
    }

    @Override
    public String toString() {
        return "SaleContent(planOptionId=" + this.planOptionId + ", title=" + this.title + ", subtitle=" + this.subtitle + ", description=" + this.description
                + ", subscribeButton=" + this.subscribeButton + ", billingCycle=" + this.billingCycle + ", billingCycleContent=" + this.billingCycleContent + ", selectedPackage="
                + this.selectedPackage + ")";
    }

}
