/*
 * Sales UI state variant that is created for a given plan type.
 */
package app.billing;

public final class PlanSalesUiState extends SalesUiState {
    public PlanSalesUiState(PlanType planType) {}
}
