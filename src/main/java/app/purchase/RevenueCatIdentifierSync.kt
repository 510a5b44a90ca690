/*
 * Logs the purchases SDK in with the stored user's RevenueCat id, suspending on the continuation
 * handed to CustomerInfoCallback.
 */
package app.purchase

import billing.Database
import app.user.UserStoreApi
import com.dorterel.transfer.core.models.user.revenueCatUserId
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.first

class RevenueCatIdentifierSync(
	private val userRepository: UserStoreApi,
	private val purchases: Database,
) {

	suspend fun syncRevenueCatLogin() {
		val user = userRepository.dataFlow().first()
		// With no RevenueCat id, the sync returns at once without contacting the SDK.
		val revenueCatUserId = user.revenueCatUserId ?: return

		suspendCoroutine<Unit> {
			purchases.purchases.logIn(revenueCatUserId, CustomerInfoCallback(it))
		}
	}
}
