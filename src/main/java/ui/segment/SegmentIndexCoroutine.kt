/*
 * Starts one gesture loop per touch sequence on the control and hands each sequence to
 * SegmentLayoutCoroutine with a fixed segment width; the companion maps pointer x positions to
 * segment indexes.
 */
package ui.segment

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

class SegmentIndexCoroutine(
    private val state: SegmentState
) {
    suspend fun run(scope: PointerInputScope) {
        val segmentWidth = scope.size.width / state.count

        scope.forEachGesture {
            SegmentLayoutCoroutine(state, segmentWidth, scope).run(this)
        }
    }

    companion object {
        // Maps the pointer's x position to the index of the segment under it
        fun findSegmentIndex(
            scope: PointerInputScope,
            state: SegmentState,
            change: PointerInputChange
        ): Int {
            val ratio = change.position.x / scope.size.width
            // For example, width 300, count 3 and x 250 give a ratio of 0.83, times 3 is 2.5,
            // truncated to 2; positions left of 0 or past the width are clamped to 0 or count - 1.
            val estimatedIndex = (ratio * state.count).toInt()
            return estimatedIndex.coerceIn(0, state.count - 1)
        }
    }
}
