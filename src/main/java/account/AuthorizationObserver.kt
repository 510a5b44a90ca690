/*
 * Starts authorization through the view model's settings with the given data and passes every
 * emitted result, cast to AuthResult, to a ResultCollector bound to the same view model.
 */
package account

import auth.session.AuthorizationData
import kotlinx.coroutines.flow.Flow
import state.AuthResult

/**
 * Converts authorization events into account actions for the current session.
 */
internal class AuthorizationObserver(
    private val manager: AccountViewModel,
    private val authorizationData: AuthorizationData,
) {
    suspend operator fun invoke() {
        val eventsFlow = manager.settings.authorize(authorizationData)
        @Suppress("UNCHECKED_CAST")
        (eventsFlow as Flow<AuthResult>).collect(ResultCollector(manager))
    }
}
