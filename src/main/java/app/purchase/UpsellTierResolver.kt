package app.purchase

import app.billing.BillingTier
import app.user.UserStoreApi
import com.dorterel.transfer.core.models.user.upsellPlans

class UpsellTierResolver(private val userRepository: UserStoreApi) {
	suspend fun getUpsellTier(): BillingTier? {
		val user = userRepository.readData()
		val upsellPlans = user.upsellPlans

		return when {
			upsellPlans.any { it.level == 1 } -> BillingTier.PRO
			upsellPlans.any { it.level == 2 } -> BillingTier.PREMIUM
			else -> null
		}
	}
}
