/*
 * Logs a user in through RevenueCatService and persists the returned user, reporting the outcome
 * as a Result instead of throwing.
 */
package app.purchase

import app.repository.RevenueCatService
import app.user.UserStoreApi
import com.dorterel.transfer.core.models.user.User
import com.dorterel.transfer.core.models.user.revenueCatUserId
import android.util.Log
import kotlinx.coroutines.CancellationException

class RevenueCatLoginHelper(
	private val revenueCatService: RevenueCatService,
	private val userRepository: UserStoreApi,
) {
	suspend fun logInToRevenueCat(userId: String): Result<User> {
		val user = userRepository.readData()
		val revenueCatUserId = user.revenueCatUserId
		return try {
			// A null or blank stored id fails before any service call; the exception is caught
			// below and returned as a failure.
			if (revenueCatUserId.isNullOrBlank()) {
				throw IllegalArgumentException("User does not have revenueCat ID")
			}

			val updatedUser = revenueCatService.logInToRevenueCat(userId, revenueCatUserId)
			userRepository.updateUser(updatedUser)
			Result.success(updatedUser)
		} catch (exception: Throwable) {
			// Cancellation is rethrown so the coroutine still stops; every other error is logged
			// and wrapped in a failed Result.
			if (exception is CancellationException) throw exception
			Log
				.d("Purchases", exception.message, exception)
			Result.failure(exception)
		}
	}
}
