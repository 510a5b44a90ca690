/*
 * Suspends while a snackbar for the message is shown. It runs the message's action only if the
 * user pressed the action button, then dismisses the message whether or not the action ran.
 */
package app.ui.filelist

import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import com.dorterel.transfer.core.models.SnackbarMessage

object SnackbarShowCoroutine : suspend (SnackbarHostState, String, String?, SnackbarMessage) -> Unit {

    override suspend fun invoke(state: SnackbarHostState, text: String, actionLabel: String?, message: SnackbarMessage) {
        val duration = message.duration
        val result = state.showSnackbar(text, actionLabel, duration)
        if (result == SnackbarResult.ActionPerformed) {
            message.action?.invoke()
        }
        message.dismiss()
    }
}
