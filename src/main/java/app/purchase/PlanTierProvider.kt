package app.purchase

import app.billing.BillingTier
import app.callbacks.MultiplexedFunction
import app.revenuecat.PurchasesClient
import app.user.UserStoreApi
import com.revenuecat.purchases.getCustomerInfoWith
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.first

class PlanTierProvider(
	private val userRepository: UserStoreApi,
	private val purchases: PurchasesClient,
) {
	suspend fun fetchPlanTier(): BillingTier? {
		val user = userRepository.dataFlow().first()
		val fallback = user.resolvePlanTier()

		return suspendCoroutine {
			purchases.instance.getCustomerInfoWith(
				PurchaseErrorCallback(1, it),
				MultiplexedFunction(fallback, 16, it),
			)
		}
	}
}
