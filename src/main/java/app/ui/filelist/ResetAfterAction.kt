/*
 * Runs a wrapped action, clears a Boolean state flag at once, then launches a coroutine in the
 * given scope that receives the same flag; variant picks PendingFlagUpdate or ResetFlagAfterDelay.
 */
package app.ui.filelist

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class ResetAfterAction(
    val action: () -> Unit,
    val scope: CoroutineScope,
    val flag: MutableState<Boolean>,
    val variant: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                action()
                flag.value = false
                scope.launch(block = PendingFlagUpdate(flag))
            }

            else -> {
                action()
                flag.value = false
                scope.launch(block = ResetFlagAfterDelay(flag))
            }
        }
    }
}
