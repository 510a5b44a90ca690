/*
 * Builds subscription analytics events: both builders pass the context through l_2.S0 and u0_2.g,
 * and take labels from the nested tier and billing enums, which can also be looked up by their
 * stored value strings.
 */
package com.dorterel.transfer.core.analytics.amplitude.events.mappers

import com.dorterel.transfer.core.analytics.amplitude.events.SubscriptionCreatedEvent
import com.dorterel.transfer.core.analytics.amplitude.events.SubscriptionFunnelEvent
import com.dorterel.transfer.core.models.analytics.SubscriptionContext
import com.dorterel.transfer.core.models.analytics.SubscriptionFunnelStep
import x.u0_2
import go.l_2

object SubscriptionEventMapper {
  fun toCreatedEvent(
      context: SubscriptionContext,
      subscriptionTier: SubscriptionTier,
      billing: Billing
  ) =
      SubscriptionCreatedEvent(
          u0_2.g(l_2.S0(context)),
          subscriptionTier.analyticsLabel,
          billing.analyticsLabel)

  /**
   * Tier, billing and failure text default to null and are passed on unchanged, so a funnel step
   * can be logged before any of them is known.
   */
  fun toFunnelEvent(
      context: SubscriptionContext,
      step: SubscriptionFunnelStep,
      subscriptionTier: SubscriptionTier? = null,
      billing: Billing? = null,
      purchaseFailure: String? = null
  ) =
      SubscriptionFunnelEvent(
          u0_2.g(l_2.S0(context)),
          u0_2.h(
              when (step) {
                // Each step becomes a fixed number, from 1 for PROMPT up to 5 for
                // PURCHASE_CANCELLED, and that number is what u0_2.h receives.
                SubscriptionFunnelStep.PROMPT -> 1
                SubscriptionFunnelStep.SALES_PAGE -> 2
                SubscriptionFunnelStep.SUBSCRIBE -> 3
                SubscriptionFunnelStep.PURCHASE_FAILED -> 4
                SubscriptionFunnelStep.PURCHASE_CANCELLED -> 5
              }),
          subscriptionTier?.analyticsLabel,
          billing?.analyticsLabel,
          purchaseFailure)

  enum class SubscriptionTier(val value: String, val analyticsLabel: String) {
    PRO("pro_2022", "Pro"),
    PREMIUM("premium_2022", "Premium");

    companion object {
      /**
       * Matches on value, not on the label: "pro_2022" gives PRO, while "Pro" or any unknown
       * string gives null.
       */
      fun toSubscriptionTier(value: String): SubscriptionTier? =
          SubscriptionTier.values().firstOrNull { it.value == value }
    }
  }

  enum class Billing(val value: String, val analyticsLabel: String) {
    MONTHLY("month", "Monthly"),
    YEARLY("year", "Yearly");

    companion object {
      /**
       * Looks up by value in the same way: "year" gives YEARLY, while "Yearly" gives null.
       */
      fun toBilling(value: String): Billing? = Billing.values().firstOrNull { it.value == value }
    }
  }
}
