package app.billing;

import app.callbacks.MeasurePolicies;
import app.ui.filelist.LabeledItem;

import com.dorterel.transfer.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Immutable state of the sale screen. packageStatus is an int-backed enum, printed through
 * IntEnums.name.
 */
public final class SaleState {
    public final PlanType planOption;
    public final BillingCycle billingCycle;
    public final LabeledItem selectedSegment;
    public final int packageStatus;
    public final SaleContent saleContent;
    public final boolean showConfirmationDialog;
    public final String selectedTier;
    public final boolean isSubscriptionPurchased;
    public final String selectedSku;
    public final Map packageMap;
    public final Map offerings;
    public final PaywallActions errorStatus;
    public final boolean blockingLoading;

    public SaleState(PlanType planOption, BillingCycle billingCycle, LabeledItem selectedSegment, int packageStatus, SaleContent saleContent, boolean showConfirmationDialog, String selectedTier, boolean isSubscriptionPurchased, String selectedSku, Map packageMap, Map offerings, PaywallActions errorStatus, boolean blockingLoading) {
        checks.Intrinsics.checkNotNullParameter("planOption", planOption);
        checks.Intrinsics.checkNotNullParameter("billingCycle", billingCycle);
        checks.Intrinsics.checkNotNullParameter("selectedSegment", selectedSegment);
        enums.IntEnums.checkNotNull("packageStatus", packageStatus);
        checks.Intrinsics.checkNotNullParameter("saleContent", saleContent);
        checks.Intrinsics.checkNotNullParameter("selectedTier", selectedTier);
        checks.Intrinsics.checkNotNullParameter("selectedSku", selectedSku);
        checks.Intrinsics.checkNotNullParameter("packageMap", packageMap);
        checks.Intrinsics.checkNotNullParameter("offerings", offerings);
        this.planOption = planOption;
        this.billingCycle = billingCycle;
        this.selectedSegment = selectedSegment;
        this.packageStatus = packageStatus;
        this.saleContent = saleContent;
        this.showConfirmationDialog = showConfirmationDialog;
        this.selectedTier = selectedTier;
        this.isSubscriptionPurchased = isSubscriptionPurchased;
        this.selectedSku = selectedSku;
        this.packageMap = packageMap;
        this.offerings = offerings;
        this.errorStatus = errorStatus;
        this.blockingLoading = blockingLoading;
    }

    // The confirmation dialog flag has no parameter: it is kept when bit 0x20 is set and cleared otherwise.
    public static SaleState copy$default(SaleState saleState, PlanType planType, BillingCycle billingCycle, LabeledItem labeledItem, int packageStatus, SaleContent saleContent, String selectedTier, boolean isSubscriptionPurchased, String selectedSku, LinkedHashMap packageMap, Map offerings, PaywallActions paywallActions, boolean blockingLoading, int mask) {
        PlanType newPlanOption = (mask & 1) != 0 ? saleState.planOption : planType;
        BillingCycle newBillingCycle = (mask & 2) != 0 ? saleState.billingCycle : billingCycle;
        LabeledItem newSelectedSegment = (mask & 4) != 0 ? saleState.selectedSegment : labeledItem;
        int newPackageStatus = (mask & 8) != 0 ? saleState.packageStatus : packageStatus;
        SaleContent newSaleContent = (mask & 16) != 0 ? saleState.saleContent : saleContent;
        boolean newShowConfirmationDialog = (mask & 32) != 0 ? saleState.showConfirmationDialog : false;
        String newSelectedTier = (mask & 64) != 0 ? saleState.selectedTier : selectedTier;
        boolean newIsSubscriptionPurchased = (mask & 128) != 0 ? saleState.isSubscriptionPurchased : isSubscriptionPurchased;
        String newSelectedSku = (mask & 256) != 0 ? saleState.selectedSku : selectedSku;
        // The argument is a LinkedHashMap, but any Map kept from the old state is accepted.
        Map newPackageMap = (mask & 512) != 0 ? saleState.packageMap : packageMap;
        Map newOfferings = (mask & 1024) != 0 ? saleState.offerings : offerings;
        PaywallActions newErrorStatus = (mask & 2048) != 0 ? saleState.errorStatus : paywallActions;
        boolean newBlockingLoading = (mask & 4096) != 0 ? saleState.blockingLoading : blockingLoading;
        // The checks run after merging, so a null argument only fails when its bit is clear.
        checks.Intrinsics.checkNotNullParameter("planOption", newPlanOption);
        checks.Intrinsics.checkNotNullParameter("billingCycle", newBillingCycle);
        checks.Intrinsics.checkNotNullParameter("selectedSegment", newSelectedSegment);
        enums.IntEnums.checkNotNull("packageStatus", newPackageStatus);
        checks.Intrinsics.checkNotNullParameter("saleContent", newSaleContent);
        checks.Intrinsics.checkNotNullParameter("selectedTier", newSelectedTier);
        checks.Intrinsics.checkNotNullParameter("selectedSku", newSelectedSku);
        checks.Intrinsics.checkNotNullParameter("packageMap", newPackageMap);
        checks.Intrinsics.checkNotNullParameter("offerings", newOfferings);
        return new SaleState(newPlanOption, newBillingCycle, newSelectedSegment, newPackageStatus, newSaleContent, newShowConfirmationDialog, newSelectedTier, newIsSubscriptionPurchased, newSelectedSku, newPackageMap, newOfferings, newErrorStatus, newBlockingLoading);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaleState)) {
            return false;
        }
        SaleState saleState = (SaleState) obj;
        // Enums and primitives compare by value or identity. The strings, maps, content and
        // nullable errorStatus go through areEqual.
        return this.planOption == saleState.planOption && this.billingCycle == saleState.billingCycle && checks.Intrinsics.areEqual(this.selectedSegment, saleState.selectedSegment) && this.packageStatus == saleState.packageStatus && checks.Intrinsics.areEqual(this.saleContent, saleState.saleContent) && this.showConfirmationDialog == saleState.showConfirmationDialog && checks.Intrinsics.areEqual(this.selectedTier, saleState.selectedTier) && this.isSubscriptionPurchased == saleState.isSubscriptionPurchased && checks.Intrinsics.areEqual(this.selectedSku, saleState.selectedSku) && checks.Intrinsics.areEqual(this.packageMap, saleState.packageMap) && checks.Intrinsics.areEqual(this.offerings, saleState.offerings) && checks.Intrinsics.areEqual(this.errorStatus, saleState.errorStatus) && this.blockingLoading == saleState.blockingLoading;
    }

    public int hashCode() {
        // Folds fields in constructor order with multiplier 31. Booleans add 1 or 0 and a null
        // errorStatus adds 0.
        int result = this.planOption.hashCode() * 31;
        result = (this.billingCycle.hashCode() + result) * 31;
        result = (this.selectedSegment.hashCode() + result) * 31;
        result = hashing.OrdinalHashing.hashCombine(this.packageStatus, result, 31);
        result = (this.saleContent.hashCode() + result) * 31;
        result = (result + (this.showConfirmationDialog ? 1 : 0)) * 31;
        result = MeasurePolicies.hashCombineString(this.selectedTier, result, 31);
        result = (result + (this.isSubscriptionPurchased ? 1 : 0)) * 31;
        result = MeasurePolicies.hashCombineString(this.selectedSku, result, 31);
        result = (this.packageMap.hashCode() + result) * 31;
        result = (this.offerings.hashCode() + result) * 31;
        PaywallActions paywallActions = this.errorStatus;
        result = (result + (paywallActions == null ? 0 : paywallActions.hashCode())) * 31;
        return result + (this.blockingLoading ? 1 : 0);
    }

    public String toString() {
        return "SaleState(planOption=" + this.planOption + ", billingCycle=" + this.billingCycle + ", selectedSegment=" + this.selectedSegment + ", packageStatus="
                + enums.IntEnums.name(this.packageStatus) + ", saleContent=" + this.saleContent + ", showConfirmationDialog=" + this.showConfirmationDialog + ", selectedTier=" + this.selectedTier
                + ", isSubscriptionPurchased=" + this.isSubscriptionPurchased + ", selectedSku=" + this.selectedSku + ", packageMap=" + this.packageMap + ", offerings=" + this.offerings
                + ", errorStatus=" + this.errorStatus + ", blockingLoading=" + this.blockingLoading + ")";
    }

    /**
     * Builds the default state. A set bit supplies the default shown, and a clear bit gives null,
     * or the argument for packageStatus and packageMap. isSubscriptionPurchased, errorStatus and
     * blockingLoading always start false, null and false. Example: mask 1887 (0x75F) gives Pro,
     * yearly, status 2, default content, empty tier and sku, empty maps and a hidden dialog.
     * Adding 32 shows the dialog.
     */
    public SaleState(int packageStatus, Map packageMap, int mask) {
        // A clear bit for planOption, billingCycle, selectedSegment, saleContent, selectedTier,
        // selectedSku or offerings passes null, which the main constructor's checks reject.
        this(
            (mask & 1) != 0 ? PlanType.PRO : null,
            (mask & 2) != 0 ? BillingCycle.YEARLY : null,
            (mask & 4) != 0 ? PlanSegments.pro : null,
            (mask & 8) != 0 ? 2 : packageStatus,
            (mask & 16) != 0 ? new SaleContent(0, R.string.subscriptions_pro_plan_title, R.string.subscriptions_package_pro_plan_subtitle, R.array.subscriptions_pro_plan_description, R.string.subscriptions_pay_yearly_title, collections.EmptyList.INSTANCE, new BillingCycleContent(), null) : null,
            (mask & 32) != 0,
            (mask & 64) != 0 ? "" : null,
            false,
            (mask & 256) != 0 ? "" : null,
            (mask & 512) != 0 ? collections.EmptyMap.INSTANCE : packageMap,
            (mask & 1024) != 0 ? collections.EmptyMap.INSTANCE : null,
            null,
            false
        );
    }
}
