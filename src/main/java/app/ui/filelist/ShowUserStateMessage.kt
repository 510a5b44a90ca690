/*
 * Suspend effect that reacts to a UserStateUI value: a message shows a short snackbar, success
 * calls onSuccess, error calls onError.
 */
package app.ui.filelist

import android.content.res.Resources
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import userstate.UserStateError
import userstate.UserStateMessage
import userstate.UserStateSuccess
import userstate.UserStateUI

class ShowUserStateMessage(
    val userState: UserStateUI?,
    val scaffoldState: ScaffoldState,
    val resources: Resources,
    val onSuccess: Function0<Unit>,
    val onError: Function0<Unit>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userStateUI = userState
        // A null state, or any other subtype, does nothing.
        if (userStateUI is UserStateMessage) {
            val snackbarHostState = scaffoldState.snackbarHostState
            val string: String = resources.getString(userStateUI.messageId)
            // The message id is resolved through Resources; showSnackbar suspends until the
            // snackbar is dismissed, so this coroutine stays active until then.
            snackbarHostState.showSnackbar(string, null, SnackbarDuration.Short)
        } else if (userStateUI is UserStateSuccess) {
            onSuccess.invoke()
        } else if (userStateUI is UserStateError) {
            onError.invoke()
        }
    }
}
