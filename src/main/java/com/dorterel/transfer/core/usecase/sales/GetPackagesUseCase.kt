/*
 * Fetches offerings and maps every plan and billing cycle to the package stored under its product
 * id, wrapped in a SubscriptionSnapshot. A failed fetch or lookup is logged and answered with
 * NoSubscription, so those two exceptions never reach the caller.
 */
package com.dorterel.transfer.core.usecase.sales

import errors.OfferingsException
import app.purchase.NoSubscription
import app.purchase.OfferingsFetcher
import app.purchase.SubscriptionSnapshot
import app.billing.BillingCycle
import app.billing.PlanType
import android.util.Log

class GetPackagesUseCase(
    private val offeringsSource: OfferingsFetcher,
) {

	/**
	 * id sits outside try so the lookup-failure log can name the last id built before the
	 * exception was thrown.
	 */
	suspend fun getPackages(): Any {
		var id = ""
		return try {
			val offerings = offeringsSource.fetchOfferings()

			PlanType.values().associateWith { planType ->
				BillingCycle.values().associateWith { billingCycle ->
					id = buildProductId(planType, billingCycle)
					// When there is no current offering, this gives null for that cycle rather
					// than an error.
					offerings.current?.get(id)
				}
			}.let { plans ->
				if (plans.isNotEmpty()) SubscriptionSnapshot(LinkedHashMap(plans)) else NoSubscription()
			}
		} catch (e: OfferingsException) {
			Log.d("GetPackagesUseCase", e.message, e)
			NoSubscription()
		} catch (e: NoSuchElementException) {
			Log.e("GetPackagesUseCase", "Could not find packages with id: $id", e)
			NoSubscription()
		}
	}

	companion object {
		fun buildProductId(planType: PlanType, billingCycle: BillingCycle): String {
			val plan = when (planType) {
				PlanType.PRO -> "pro"
				PlanType.PREMIUM -> "premium"
			}

			val cycle = when (billingCycle) {
				BillingCycle.MONTHLY -> "monthly"
				BillingCycle.YEARLY -> "yearly"
			}
			// PREMIUM with YEARLY gives transfer_premium_yearly.
			return "transfer_${plan}_$cycle"
		}
	}
}
