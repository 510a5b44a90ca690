package app.session

import app.state.CredentialsUnavailable
import app.state.OfflineState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [OfflineState] built from the stored values, or [CredentialsUnavailable]
 * when reading them fails.
 */
internal suspend fun FlowCollector<Any>.emitCacheEvent(
    deps: ScreenDependencies,
) {
    val state: Any = try {
        val cacheStore = deps.store.getIdentifier()
        val settingsStore = deps.settings.getToken()
        OfflineState(cacheStore, settingsStore)
    } catch (e: Exception) {
        xt.c_2.a.d(e)
        CredentialsUnavailable
    }
    emit(state)
}
