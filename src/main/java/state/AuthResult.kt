package state

import app.data.ErrorKind
import com.dorterel.transfer.core.models.user.User

/** What a sign-in emits (app.session.UserSessionFlow): the signed-in user, a cancel, or an error. */
sealed interface AuthResult {
    class Authorized(val user: User) : AuthResult

    object Cancelled : AuthResult
}

/** A sign-in that failed: no connection, or any other failure. */
enum class AuthError : AuthResult, ErrorKind {
    NoInternet,
    Generic,
}

/** A sign-in started (true) or stopped (false). */
data class Loading(val isLoading: Boolean) : AuthResult
