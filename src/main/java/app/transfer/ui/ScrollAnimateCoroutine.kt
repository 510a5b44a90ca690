/*
 * Animates a scroll of the given state by the anchor height when moving forward and by the header
 * height otherwise.
 */
package app.transfer.ui

import kotlinx.coroutines.CoroutineScope
import graphics.OffsetFactory

suspend fun CoroutineScope.ScrollAnimateCoroutine(
    isForward: Boolean,
    scrollState: ScrollState,
    anchorHeight: Float,
    headerHeight: Float,
) {
    if (isForward) {
        OffsetFactory.animateScrollBy(scrollState, anchorHeight)
    } else {
        OffsetFactory.animateScrollBy(scrollState, headerHeight)
    }
}
