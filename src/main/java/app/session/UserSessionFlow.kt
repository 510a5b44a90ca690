package app.session

import auth.SessionClient
import errors.AuthException
import errors.RequestException
import kotlinx.coroutines.flow.FlowCollector
import state.Loading
import state.SessionError
import state.UserLoaded

class UserSessionFlow(
  private val serviceLocator: TransferDependencies,
  private val baseScript: SessionClient,
) {
  suspend operator fun invoke(event: FlowCollector<Any>) {
    try {
      event.emit(Loading(true))
      serviceLocator.preferences.attach(baseScript)
      val user = serviceLocator.apiClient.currentUser()
      serviceLocator.userStore.updateUser(user)
      event.emit(UserLoaded(user))
    } catch (e: RequestException) {
      event.emit(SessionError.REQUEST_FAILED)
    } catch (e: AuthException) {
      event.emit(Loading(false))
      serviceLocator.preferences.clear()
      event.emit(SessionError.AUTH_FAILED)
    }
  }
}
