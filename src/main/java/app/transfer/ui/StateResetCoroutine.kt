/*
 * Moves focus interaction state to a new focus. A stored focus-gained interaction is first closed
 * with a matching focus-lost event and cleared. Then a fresh one is emitted, stored and followed
 * by a bring-into-view request.
 */
package app.transfer.ui

import kotlinx.coroutines.CoroutineScope
import interaction.FocusGained
import interaction.FocusLost
import interaction.InteractionSource
import relocation.BringIntoViewRequester
import relocation.BringIntoViewRequesterImpl
import androidx.compose.runtime.MutableState

suspend fun CoroutineScope.StateResetCoroutine(
    state: MutableState<FocusGained?>,
    failureContext: InteractionSource?,
    challengeModel: BringIntoViewRequester
) {
    state.value?.let {
        failureContext?.emit(FocusLost(it))
        state.value = null
    }

    (FocusGained()).let {
        failureContext?.emit(it)
        state.value = it
        (challengeModel as BringIntoViewRequesterImpl).bringIntoView(null)
    }
}
