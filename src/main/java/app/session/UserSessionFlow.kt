/*
 * Runs sign-in once authorization data is available. It emits loading, saves the authorization,
 * fetches the current user, caches it in the session store, then emits the authorized result.
 */
package app.session

import auth.session.AuthorizationData
import errors.ApiException
import errors.NetworkException
import kotlinx.coroutines.flow.FlowCollector
import state.AuthError
import state.AuthResult
import state.Loading

class UserSessionFlow(
  private val serviceLocator: TransferDependencies,
  private val baseScript: AuthorizationData,
) {
  suspend operator fun invoke(event: FlowCollector<Any>) {
    try {
      event.emit(Loading(true))
      serviceLocator.preferences.saveAuthorization(baseScript)
      val user = serviceLocator.apiClient.currentUser()
      serviceLocator.sessionStore.updateUser(user)
      event.emit(AuthResult.Authorized(user))
    } catch (e: NetworkException) {
      event.emit(Loading(false))
      event.emit(AuthError.NoInternet)
    } catch (e: ApiException) {
      event.emit(Loading(false))
      serviceLocator.preferences.clearSession()
      event.emit(AuthError.Generic)
    }
  }
}
