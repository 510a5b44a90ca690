package account

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import state.AccountEvent

/**
 * Determines whether the user session should advance into verified account handling.
 */
internal class VerificationChecker(
    private val manager: AccountViewModel,
) {
    suspend operator fun invoke() {
        val signedIn = manager.preferences.signedInFlow().first()
        if (!signedIn) {
            manager.actionChannel.trySend(AccountEvent.SignedOut)
            return
        }
        // Waits for the first config value before reading the user
        manager.pollConfig.configFlow().first()

        if (manager.userSource.readData().isVerified) {
            manager.viewModelScope.launch { manager.refreshVerifiedAccount() }
        } else {
            manager.loadUser()
        }
    }
}
