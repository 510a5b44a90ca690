package account

import com.dorterel.transfer.core.models.user.User
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import state.AccountEvent

internal class UserVerificationFlow(
    private val manager: AccountViewModel,
    private val user: User,
) {
    suspend operator fun invoke() {
        val signedIn = manager.preferences.createCollector().first() as Boolean
        if (!signedIn) {
            manager.actionChannel.tryEmit(AccountEvent.SignedOut)
        } else if (user.isVerified) {
            manager.viewModelScope.launch { manager.refreshVerifiedAccount() }
        } else {
            manager.actionChannel.tryEmit(AccountEvent.NotVerified)
        }
    }
}
