package app.billing;

import app.callbacks.MeasurePolicies;

/**
 * Display strings for the two billing options. The only constructor sets fixed values, so all
 * instances are equal.
 */
public final class BillingCycleContent {
    public final String monthlyBanner;
    public final String monthlyFooter;
    public final String monthlyPrice;
    public final String yearlyBanner;
    public final String yearlyFooter;
    public final String yearlyPrice;

    public BillingCycleContent() {
        // Both prices are literals. The yearly footer shows the monthly equivalent: 120 / 12 = 10.
        this.monthlyPrice = "\u20ac12";
        this.yearlyPrice = "\u20ac120";
        // Footers and banners may be null. equals and hashCode handle null, hashing it as 0.
        this.monthlyFooter = null;
        this.yearlyFooter = "(\u20ac10 per month)";
        this.monthlyBanner = null;
        this.yearlyBanner = null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingCycleContent)) {
            return false;
        }
        BillingCycleContent billingCycleContent = (BillingCycleContent) obj;
        return checks.Intrinsics.areEqual(this.monthlyPrice, billingCycleContent.monthlyPrice) && checks.Intrinsics.areEqual(this.yearlyPrice, billingCycleContent.yearlyPrice) && checks.Intrinsics.areEqual(this.monthlyFooter, billingCycleContent.monthlyFooter) && checks.Intrinsics.areEqual(this.yearlyFooter, billingCycleContent.yearlyFooter) && checks.Intrinsics.areEqual(this.monthlyBanner, billingCycleContent.monthlyBanner) && checks.Intrinsics.areEqual(this.yearlyBanner, billingCycleContent.yearlyBanner);
    }

    public int hashCode() {
        // Folds monthlyPrice, then yearlyPrice, then the four nullable strings, each multiplied in
        // by 31. It covers the same six fields as equals.
        int hash = MeasurePolicies.hashCombineString(this.yearlyPrice, this.monthlyPrice.hashCode() * 31, 31);
        String str = this.monthlyFooter;
        int hashCode = (hash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.yearlyFooter;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.monthlyBanner;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.yearlyBanner;
        return hashCode3 + (str4 != null ? str4.hashCode() : 0);
    }

    public String toString() {
        return strings.StringBuilders.appendAndBuild(new StringBuilder("BillingCycleContent(monthlyPrice=").append(this.monthlyPrice).append(", yearlyPrice=")
                .append(this.yearlyPrice).append(", monthlyFooter=").append(this.monthlyFooter).append(", yearlyFooter=").append(this.yearlyFooter)
                .append(", monthlyBanner=").append(this.monthlyBanner).append(", yearlyBanner="), this.yearlyBanner, ")");
    }
}
