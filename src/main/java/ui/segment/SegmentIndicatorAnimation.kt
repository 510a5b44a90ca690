/*
 * Handles one gesture. The first down sets state.pressed. A press on the selected segment becomes
 * a drag that selects whichever segment is under the finger. A press on any other segment selects
 * it only if awaitSelection sees the release inside that segment's bounds. Either way,
 * state.pressed goes back to -1 at the end.
 */
package ui.segment

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

class SegmentIndicatorAnimation(
    private val state: SegmentState,
    private val segmentWidth: Int,
    private val pointerScope: PointerInputScope
) {

    suspend fun run(scope: AwaitPointerEventScope) {
        val down = scope.awaitFirstDown()
        state.pressed = SegmentIndexCoroutine.findSegmentIndex(pointerScope, state, down)

        val pressedSelected = state.pressed == state.selected
        // These are the pressed segment's bounds; for example, index 2 with width 100 spans x 200
        // to 300 over the full height.
        val bounds = Rect(
            state.pressed.toFloat() * segmentWidth,
            0f,
            (state.pressed + 1) * segmentWidth.toFloat(),
            scope.size.height.toFloat()
        )

        if (pressedSelected) {
            // dragging from the selected segment moves the selection
            scope.horizontalDrag(down.id) { change ->
                state.onSelected(SegmentIndexCoroutine.findSegmentIndex(pointerScope, state, change))
            }
            state.pressed = -1
            return
        }

        val up = awaitSelection(scope, bounds)
        if (up != null) {
            state.onSelected(state.pressed)
        }
        state.pressed = -1
    }
}
