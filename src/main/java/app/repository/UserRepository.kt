package app.repository

import com.dorterel.transfer.core.models.user.User
import com.dorterel.transfer.core.utils.SuspendCallWrapper
import hk.UserApi

/**
 * The signed-in user from the backend. An error status comes out as errors.ApiException and a
 * failed connection as errors.NetworkException.
 */
class UserRepository(private val userApi: UserApi) {
    suspend fun currentUser(): User = SuspendCallWrapper { userApi.getUser() }.call().mapToUser()
}
