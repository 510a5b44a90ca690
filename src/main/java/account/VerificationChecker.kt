package account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import startup.StartDestinationEvent
import state.AccountEvent

/**
 * Determines whether the user session should advance into verified account handling.
 */
internal class VerificationChecker(
    private val manager: AccountViewModel,
) {
    suspend operator fun invoke() {
        val signedIn = manager.preferences.createCollector().first() as Boolean
        if (!signedIn) {
            manager.actionChannel.tryEmit(AccountEvent.SignedOut)
            return
        }
        // Waits for the first config value before reading the user
        manager.pollConfig.createTimeoutFlow().first()

        if (manager.userSource.readData().isVerified) {
            manager.viewModelScope.launch { manager.refreshVerifiedAccount() }
            manager.navigationChannel.send(StartDestinationEvent)
        } else {
            AccountViewModel.loadUser(manager)
        }
    }
}
