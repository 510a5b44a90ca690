package app.session

import app.errors.ApiException
import app.errors.NoConnectionException
import app.state.UserLoaded
import app.state.UserStatus
import com.dorterel.transfer.core.models.user.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the user, stores it and emits [UserLoaded]; failures are reported
 * as a [UserStatus].
 */
internal suspend fun FlowCollector<Any>.loadUser(
    deps: UserDependencies,
) {
    try {
        val user: User = deps.userRepository.fetchUser()
        deps.userStore.saveUser(user)
        emit(UserLoaded(user))
    } catch (e: ApiException) {
        emit(UserStatus.FAILED)
    } catch (e: NoConnectionException) {
        emit(UserStatus.OFFLINE)
    }
}
