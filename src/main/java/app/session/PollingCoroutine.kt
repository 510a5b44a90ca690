package app.session

import app.state.UserStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlin.coroutines.coroutineContext

/**
 * Polling loop: records its job, then while active emits [UserStatus.LOADING]
 * followed by the first value of the user flow, and waits [intervalMillis].
 */
internal suspend fun FlowCollector<Any>.poll(
    deps: UserDependencies,
    intervalMillis: Long,
) {
    deps.pollingJob = coroutineContext.job
    while (coroutineContext.isActive) {
        emit(UserStatus.LOADING)
        val derived = deps.loadUserFlow().first()
        emit(derived)

        // Wait for the next polling tick
        delay(intervalMillis)
    }
}
