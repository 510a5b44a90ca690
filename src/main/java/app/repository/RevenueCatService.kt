package app.repository

import app.purchase.CustomerInfoCallback
import billing.Database
import com.dorterel.transfer.core.models.user.User
import kotlin.coroutines.suspendCoroutine

/**
 * Logs the store in as the account's RevenueCat user (so that what the store sells goes to the
 * account) and reads the account back from the backend.
 */
class RevenueCatService(
    private val purchases: Database,
    private val userRepository: UserRepository,
) {
    suspend fun logInToRevenueCat(userId: String, revenueCatUserId: String): User {
        suspendCoroutine<Unit> { purchases.purchases.logIn(revenueCatUserId, CustomerInfoCallback(it)) }
        return userRepository.currentUser()
    }
}
