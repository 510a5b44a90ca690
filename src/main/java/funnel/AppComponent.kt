/*
 * Builds the property map for the subscription funnel analytics event, using enum names as the
 * values for context and step.
 */
package funnel

import com.dorterel.transfer.core.models.analytics.SubscriptionContext
import com.dorterel.transfer.core.models.analytics.SubscriptionFunnelStep

/**
 * Builds the "Subscription Funnel" event's properties, under the names the amplitude event uses.
 */
object AppComponent {
    /**
     * All five keys are always present, and an argument left out stays as a null value. For
     * example, giving only context and step yields Plan, Billing Period and Purchase Failure
     * Reason mapped to null.
     */
    fun subscriptionFunnelEvent(
        context: SubscriptionContext,
        step: SubscriptionFunnelStep,
        plan: String? = null,
        billingOption: String? = null,
        failureReason: String? = null,
    ): Map<String, String?> = mapOf(
        "Context" to context.name,
        "Step" to step.name,
        "Plan" to plan,
        "Billing Period" to billingOption,
        "Purchase Failure Reason" to failureReason,
    )
}
