/*
 * Two subscription tiers; each constant passes its stored value first and its display label
 * second.
 */
package billing.model;

public enum  SubscriptionTier {
    PRO("pro_2022", "Pro"),
    PREMIUM("premium_2022", "Premium");

    public final String label;
    public final String value;

    private SubscriptionTier(String value, String label) {
        this.value = value;
        this.label = label;
    }
}
