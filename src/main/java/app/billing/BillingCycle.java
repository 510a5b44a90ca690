/*
 * Two billing periods a plan can be charged on: monthly or yearly.
 */
package app.billing;

public enum BillingCycle {
    MONTHLY,
    YEARLY
}
