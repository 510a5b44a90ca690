package state

import com.dorterel.transfer.core.models.user.User

/**
 * What a sign-in hands to the account (TransferDependencies.authorize emits these): the user
 * cancelled, the user was authorized and stored, or one of the [AuthError]s; [Loading] marks the
 * call in progress.
 */
sealed class AuthResult {
    object Cancelled : AuthResult()

    class Authorized(val user: User) : AuthResult()
}

/** A sign-in that failed: no connection, or any other failure (the session is cleared). */
sealed class AuthError : AuthResult() {
    object NoInternet : AuthError()

    object Generic : AuthError()
}

/** Whether the sign-in call is in progress. */
class Loading(val isLoading: Boolean) : AuthResult()
