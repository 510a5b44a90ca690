/*
 * Pointer input handler that runs PressHandler, built with the shared errorState and a null
 * argument, inside awaitPointerEventScope.
 */
package app.ui.filelist

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class StatusFlowCollector(
    val errorState: MutableState<Boolean>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.awaitPointerEventScope(PressHandler(errorState, null))
    }
}
