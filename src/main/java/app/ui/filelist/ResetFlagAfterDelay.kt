/*
 * Sets a Boolean state to true one second after the coroutine starts.
 */
package app.ui.filelist

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ResetFlagAfterDelay(
    val flag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the scope is cancelled during the delay, the flag keeps its current value.
        delay(1000L)
        flag.value = true
    }
}
