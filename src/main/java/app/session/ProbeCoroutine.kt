package app.session

import java.io.IOException
import app.state.UserStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Refreshes the user with the stored token and returns the status flow.
 * On failure returns a flow that reports [UserStatus.OFFLINE] for I/O errors
 * and [UserStatus.FAILED] for anything else.
 */
internal suspend fun CoroutineScope.probe(
    deps: FlowDependencies,
): Flow<Any> {
    return try {
        deps.store.checkSession()
        val token = deps.store.getToken()
        deps.userRepository.refreshUser(token)
        deps.statusSource.observe()
    } catch (e: IOException) {
        flow { emit(UserStatus.OFFLINE) }
    } catch (e: Exception) {
        flow { emit(UserStatus.FAILED) }
    }
}
