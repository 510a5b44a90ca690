/*
 * Resolves the user's plan state by reading the first stored user, deriving a plan tier from it,
 * then suspending until the purchases SDK delivers customer info.
 */
package app.purchase

import billing.Database
import app.user.UserStoreApi
import com.dorterel.transfer.core.models.user.User
import com.dorterel.transfer.core.models.user.store
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.first

class PlanTierProvider(
	private val userRepository: UserStoreApi,
	private val purchases: Database,
) {
	suspend fun fetchPlanTier(): UserState? {
		val user = userRepository.dataFlow().first()
		val fallback = user.resolvePlanTier()

		// A FREE tier yields UnsubscribedUser; any other tier is paired with the customer info's
		// store. On error, PurchaseErrorCallback with 1 resumes with null instead of throwing.
		return suspendCoroutine {
			purchases.purchases.getCustomerInfoWith(
				PurchaseErrorCallback(1, it),
				{ customerInfo ->
					it.resume(if (fallback == User.PlanTier.FREE) UnsubscribedUser.INSTANCE else SubscribedUser(fallback, customerInfo.store))
				},
			)
		}
	}
}
