/*
 * Turns each authorization result into view-model side effects. Cancellation emits a Cancelled
 * event. The two known errors report an error kind and offer a message resource. An authorized
 * user triggers a login sync, an account refresh and navigation chosen by verification status.
 */
package account

import androidx.lifecycle.viewModelScope
import com.dorterel.transfer.R
import app.data.ErrorKinds
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import startup.StartDestinationEvent
import startup.VerifyEmailEvent
import state.AccountEvent
import state.AuthError
import state.AuthResult

internal class ResultCollector(
    private val manager: AccountViewModel,
) : FlowCollector<AuthResult> {
    override suspend fun emit(value: AuthResult) {
        when {
            value is AuthResult.Cancelled -> {
                manager.actionChannel.tryEmit(AccountEvent.Cancelled)
            }
            // Any result that is neither Cancelled nor Authorized comes here, but only NoInternet
            // and Generic produce output; other values are ignored.
            value !is AuthResult.Authorized -> {
                when {
                    value == AuthError.NoInternet -> {
                        manager.reportError(ErrorKinds.Offline)
                        manager.offerAction(R.string.core_generic_error_no_internet_connection_message)
                    }
                    value == AuthError.Generic -> {
                        manager.logger.checkStatus()
                        manager.reportError(ErrorKinds.Unknown)
                        manager.offerAction(R.string.core_generic_error_message)
                    }
                }
            }
            else -> {
                manager.eventsHub.syncRevenueCatLogin()
                // The refresh and the verified-user handling run as separately launched
                // coroutines, so the navigation event below is sent without waiting for them.
                manager.viewModelScope.launch { manager.refreshAccountAfterSync() }
                when (value.user.isVerified) {
                    false -> manager.actionChannel.tryEmit(AccountEvent.NotVerified)
                    true -> manager.viewModelScope.launch { manager.handleVerifiedUser() }
                }
                // The verified flag picks the destination again: true goes to the start
                // destination and false to email verification.
                manager.navigationChannel.send(if (value.user.isVerified) StartDestinationEvent else VerifyEmailEvent)
            }
        }
    }
}
