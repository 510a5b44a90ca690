/*
 * Plan tiers, each declared with an integer code of 0 or 1.
 */
package app.billing;

public enum PlanType {
    PRO(0),
    PREMIUM(1);

    PlanType(int value) {}
}
