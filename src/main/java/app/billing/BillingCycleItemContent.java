package app.billing;

/**
 * One billing-cycle entry: the cycle and three Function2 producers for amount, banner and footer
 * text. Only billingCycle is null-checked.
 */
public final class BillingCycleItemContent {
    public final BillingCycle billingCycle;
    public final functions.Function2 amount;
    public final functions.Function2 bannerText;
    public final functions.Function2 footerText;

    public BillingCycleItemContent(BillingCycle billingCycle, functions.Function2 amount, functions.Function2 bannerText, functions.Function2 footerText) {
        checks.Intrinsics.checkNotNullParameter("billingCycle", billingCycle);
        this.billingCycle = billingCycle;
        this.amount = amount;
        this.bannerText = bannerText;
        this.footerText = footerText;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingCycleItemContent)) {
            return false;
        }
        BillingCycleItemContent other = (BillingCycleItemContent) obj;
        // billingCycle is an enum, so identity is enough. The functions compare through areEqual.
        return this.billingCycle == other.billingCycle && checks.Intrinsics.areEqual(this.amount, other.amount) && checks.Intrinsics.areEqual(this.bannerText, other.bannerText) && checks.Intrinsics.areEqual(this.footerText, other.footerText);
    }

    @Override
    public int hashCode() {
        // hashCode calls hashCode on all three functions, so it throws if any of them is null,
        // while equals accepts null.
        int result = this.billingCycle.hashCode();
        result = ((result * 31) + this.amount.hashCode()) * 31;
        result = (result + this.bannerText.hashCode()) * 31;
        return result + this.footerText.hashCode();
    }

    @Override
    public String toString() {
        return "BillingCycleItemContent(" +
                "billingCycle=" + this.billingCycle + ", " +
                "amount=" + this.amount + ", " +
                "bannerText=" + this.bannerText + ", " +
                "footerText=" + this.footerText + ")";
    }
}
