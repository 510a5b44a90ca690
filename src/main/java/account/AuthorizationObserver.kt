package account

import auth.AuthorizationData

/**
 * Converts authorization events into account actions for the current session.
 */
internal class AuthorizationObserver(
    private val manager: AccountViewModel,
    private val authorizationData: AuthorizationData,
) {
    suspend operator fun invoke() {
        val eventsFlow = manager.settings.authorize(authorizationData)
        eventsFlow.collect(ResultCollector(manager))
    }
}
