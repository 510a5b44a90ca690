package app.session

import errors.ApiException
import errors.NetworkException
import app.data.DataSuccess
import app.data.ErrorKinds
import com.dorterel.transfer.core.models.user.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the user, stores it and emits [DataSuccess]; failures are reported
 * as an [ErrorKinds].
 */
suspend fun FlowCollector<Any>.loadUser(
    deps: TimeoutFlowFactory,
) {
    try {
        val user: User = deps.config.currentUser()
        deps.repository.updateUser(user)
        emit(DataSuccess(user))
    } catch (e: ApiException) {
        emit(ErrorKinds.Unknown)
    } catch (e: NetworkException) {
        emit(ErrorKinds.Offline)
    }
}
