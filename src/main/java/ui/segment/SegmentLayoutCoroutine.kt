/*
 * Opens a pointer event scope for one gesture and runs SegmentIndicatorAnimation in it, keeping
 * the outer PointerInputScope for size-based index lookups.
 */
package ui.segment

import androidx.compose.ui.input.pointer.PointerInputScope

class SegmentLayoutCoroutine(
    private val state: SegmentState,
    private val segmentWidth: Int,
    private val pointerScope: PointerInputScope
) {

    suspend fun run(scope: PointerInputScope) {
        scope.awaitPointerEventScope {
            SegmentIndicatorAnimation(state, segmentWidth, pointerScope).run(this)
        }
    }
}
