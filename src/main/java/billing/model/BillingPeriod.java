/*
 * Two billing periods; each constant's constructor takes its lowercase value first, then its
 * display label.
 */
package billing.model;

public enum  BillingPeriod {
    MONTHLY("month", "Monthly"),
    YEARLY("year", "Yearly");

    public final String label;
    public final String value;

    private BillingPeriod(String value, String label) {
       this.value = value;
       this.label = label;
    }
}
