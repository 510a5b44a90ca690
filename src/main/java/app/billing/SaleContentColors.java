/*
 * Immutable set of nine sale-screen colors, each held as a packed long color value. equals
 * compares the fields pairwise through ColorValues.colorEquals. hashCode folds all nine colors in
 * constructor-parameter order, using 31 at each step. toString renders each color through
 * ColorValues.toColorString. equals and hashCode read the same nine fields, so equal instances
 * give equal hashes.
 */
package app.billing;

import app.callbacks.MeasurePolicies;
import color.ColorValues;
import app.util.SharedUtils;

public final class SaleContentColors {
    public final long backgroundColor;
    public final long billingCycleBgColor;
    public final long billingCycleBorderColor;
    public final long billingCycleFooterColor;
    public final long buttonBgColor;
    public final long buttonTextColor;
    public final long errorTextColor;
    public final long footerTextColor;
    public final long textColor;

    /**
     * The parameter order differs from the field declaration order. Callers must pass background,
     * text, button background, button text, footer text, billing-cycle background, billing-cycle
     * border, billing-cycle footer, and then error color.
     */
    public SaleContentColors(long backgroundColor, long textColor, long buttonBgColor, long buttonTextColor, long footerTextColor, long billingCycleBgColor, long billingCycleBorderColor, long billingCycleFooterColor, long errorTextColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.buttonBgColor = buttonBgColor;
        this.buttonTextColor = buttonTextColor;
        this.footerTextColor = footerTextColor;
        this.billingCycleBgColor = billingCycleBgColor;
        this.billingCycleBorderColor = billingCycleBorderColor;
        this.billingCycleFooterColor = billingCycleFooterColor;
        this.errorTextColor = errorTextColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaleContentColors)) {
            return false;
        }
        SaleContentColors other = (SaleContentColors) obj;
        // All nine colors must match; the chain stops at the first mismatch.
        return ColorValues.colorEquals(this.backgroundColor, other.backgroundColor) && ColorValues.colorEquals(this.textColor, other.textColor) && ColorValues.colorEquals(this.buttonBgColor, other.buttonBgColor) && ColorValues.colorEquals(this.buttonTextColor, other.buttonTextColor) && ColorValues.colorEquals(this.footerTextColor, other.footerTextColor) && ColorValues.colorEquals(this.billingCycleBgColor, other.billingCycleBgColor) && ColorValues.colorEquals(this.billingCycleBorderColor, other.billingCycleBorderColor) && ColorValues.colorEquals(this.billingCycleFooterColor, other.billingCycleFooterColor) && ColorValues.colorEquals(this.errorTextColor, other.errorTextColor);
    }

    @Override
    public int hashCode() {
        int h2 = ColorValues.hashSeed;
        // The chain starts with the background hash times 31. Each following hashCombineLong call
        // takes the next color, the running hash and 31, in constructor-parameter order.
        int h1 = core.UnsignedLongs.hash(this.backgroundColor) * 31;
        int h3 = MeasurePolicies.hashCombineLong(this.textColor, h1, 31);
        int h4 = MeasurePolicies.hashCombineLong(this.buttonBgColor, h3, 31);

        int h5 = MeasurePolicies.hashCombineLong(this.buttonTextColor, h4, 31);

        int h6 = MeasurePolicies.hashCombineLong(this.footerTextColor, h5, 31);

        int h7 = MeasurePolicies.hashCombineLong(this.billingCycleBgColor, h6, 31);

        int h8 = MeasurePolicies.hashCombineLong(this.billingCycleBorderColor, h7, 31);

        int h9 = MeasurePolicies.hashCombineLong(this.billingCycleFooterColor, h8, 31);

        // The error color's hash is added last with no further multiplier, which closes the chain.
        return core.UnsignedLongs.hash(this.errorTextColor) + h9;
    }

    @Override
    public String toString() {
        // All nine colors are turned into text first, then joined into one SaleContentColors(...)
        // string.
        String text = ColorValues.toColorString(this.backgroundColor);
        String textText = ColorValues.toColorString(this.textColor);
        String buttonBgColor = ColorValues.toColorString(this.buttonBgColor);
        String buttonTextColor = ColorValues.toColorString(this.buttonTextColor);
        String footerTextColor = ColorValues.toColorString(this.footerTextColor);
        String billingCycleBgColor = ColorValues.toColorString(this.billingCycleBgColor);
        String billingCycleBorderColor = ColorValues.toColorString(this.billingCycleBorderColor);
        String billingCycleFooterColor = ColorValues.toColorString(this.billingCycleFooterColor);
        String errorTextColor = ColorValues.toColorString(this.errorTextColor);

        // The builder starts with the first five pieces, up to the buttonBgColor label. The
        // remaining labels and values are appended in the same order.
        StringBuilder builder = SharedUtils.concatFive(
                "SaleContentColors(backgroundColor=", text,
                ", textColor=", textText,
                ", buttonBgColor=");

        builder.append(buttonBgColor);
        builder.append(", buttonTextColor=");
        builder.append(buttonTextColor);
        builder.append(", footerTextColor=");
        builder.append(footerTextColor);
        builder.append(", billingCycleBgColor=");
        builder.append(billingCycleBgColor);
        builder.append(", billingCycleBorderColor=");
        builder.append(billingCycleBorderColor);
        builder.append(", billingCycleFooterColor=");
        builder.append(billingCycleFooterColor);
        builder.append(", errorTextColor=");
        builder.append(errorTextColor);
        builder.append(")");
        return builder.toString();
    }
}
