/*
 * Maps the stored user's upsell plans to a plan type.
 */
package app.purchase

import app.billing.PlanType
import app.user.UserStoreApi
import com.dorterel.transfer.core.models.user.upsellPlans

class UpsellTierResolver(private val userRepository: UserStoreApi) {
	suspend fun getUpsellTier(): PlanType? {
		val user = userRepository.readData()
		val upsellPlans = user.upsellPlans

		// Level 1 is checked first, so plans at both level 1 and level 2 give PRO; no plan at
		// either level gives null.
		return when {
			upsellPlans.any { it.level == 1 } -> PlanType.PRO
			upsellPlans.any { it.level == 2 } -> PlanType.PREMIUM
			else -> null
		}
	}
}
