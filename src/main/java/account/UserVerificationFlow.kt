/*
 * Routes a known user after reading the first preference value as the signed-in flag. Signed-out
 * users get a SignedOut event and the introduction. Verified users get the start destination.
 * Others get a NotVerified event and email verification.
 */
package account

import com.dorterel.transfer.core.models.user.User
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import state.AccountEvent
import startup.IntroductionEvent
import startup.StartDestinationEvent
import startup.VerifyEmailEvent

internal class UserVerificationFlow(
    private val manager: AccountViewModel,
    private val user: User,
) {
    suspend operator fun invoke() {
        val signedIn = manager.preferences.createCollector().first() as Boolean
        if (!signedIn) {
            manager.actionChannel.tryEmit(AccountEvent.SignedOut)
            manager.navigationChannel.send(IntroductionEvent)
        } else if (user.isVerified) {
            // Launched in viewModelScope so navigation is sent without waiting for the refresh.
            manager.viewModelScope.launch { manager.refreshVerifiedAccount() }
            manager.navigationChannel.send(StartDestinationEvent)
        } else {
            manager.actionChannel.tryEmit(AccountEvent.NotVerified)
            manager.navigationChannel.send(VerifyEmailEvent)
        }
    }
}
