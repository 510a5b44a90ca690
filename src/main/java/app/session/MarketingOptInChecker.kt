package app.session

import app.user.UserStoreApi
import com.dorterel.transfer.core.models.user.User
import kotlinx.coroutines.flow.first

class MarketingOptInChecker(
    private val userRepository: UserStoreApi,
) {
    // True when a user is signed in and has not seen the marketing opt-in yet
    suspend fun hasMarketingOptIn(): Boolean {
        val user: User = userRepository.dataFlow().first()
        return user.id != 0 && user.emailMarketingOptInSeenAt.isEmpty()
    }
}
