/*
 * Acts as one callback object whose behaviour is chosen by mode, keeping its mode-specific
 * captures in untyped fields and casting them back on use. The layout constructor is used for
 * placement: invoke passes the placement scope to place. place derives the cursor rectangle,
 * updates the scroller position, then offsets the child by the resulting scroll offset. The
 * segment constructor is used for graphics layers: invoke sets scale, pivot and edge translation
 * directly on the layer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.getCursorRectInScroller
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.ui.segment.SegmentList
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

/**
 * Modes 0 and 1 place a scrolled text field horizontally or vertically,
 * mode 2 applies the scale and edge offset of one segment as a graphics layer.
 */
class FlowLayoutLambda private constructor(
    @JvmField val mode: Int,
    @JvmField val index: Int,
    @JvmField val receiver: Any?,
    @JvmField val source: Any?,
    @JvmField val target: Any?
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Forces mode 2, with the segment list as receiver, the scale as source and the offset as
     * target.
     */
    constructor(index: Int, segments: SegmentList, scale: State<Float>, offset: State<Dp>) :
        this(2, index, segments, scale, offset)

    /**
     * The size is stored in the index field and later passed as the third argument of the scroller
     * update. Only modes 0 and 1 reach place, and any non-zero mode is treated there as vertical.
     */
    constructor(scope: MeasureScope, modifier: LayoutModifier, placeable: Placeable, size: Int, mode: Int) :
        this(mode, size, scope, modifier, placeable)

    fun place(scope: Placeable.PlacementScope) {
        when (mode) {
            0 -> {
                val measureScope = receiver as MeasureScope
                val modifier = source as HorizontalScrollLayout
                val cursorOffset = modifier.cursorOffset
                val transformedText = modifier.transformedText
                val textLayoutResult = modifier.textLayoutResultProvider()?.value
                // Only the horizontal path honours layout direction; the vertical path passes
                // false.
                val rtl = measureScope.layoutDirection == LayoutDirection.Rtl
                val placeable = target as Placeable
                val cursorRect = measureScope.getCursorRectInScroller(
                    cursorOffset, transformedText, textLayoutResult, rtl, placeable.width
                )
                val position = modifier.scrollerPosition
                // The update settles the scroll offset from the cursor rectangle and the extents,
                // and the offset is read on the next line.
                position.update(Orientation.Horizontal, cursorRect, index, placeable.width)
                // The child moves opposite to the scroll offset, rounded; an offset of 37.6 places
                // it at x = -38.
                with(scope) { placeable.placeRelative((-position.offset).roundToInt(), 0) }
            }
            else -> {
                val measureScope = receiver as MeasureScope
                val modifier = source as VerticalScrollLayout
                val cursorOffset = modifier.cursorOffset
                val transformedText = modifier.transformedText
                val textLayoutResult = modifier.textLayoutResultProvider()?.value
                val placeable = target as Placeable
                val cursorRect = measureScope.getCursorRectInScroller(
                    cursorOffset, transformedText, textLayoutResult, false, placeable.width
                )
                val position = modifier.scrollerPosition
                // The vertical path uses the child's height as its extent, while the cursor lookup
                // above still receives its width.
                position.update(Orientation.Vertical, cursorRect, index, placeable.height)
                with(scope) { placeable.placeRelative(0, (-position.offset).roundToInt()) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        // Modes 0 and 1 expect a placement scope and any other mode expects a graphics layer
        // scope; a mismatched argument fails the cast.
        when (mode) {
            0 -> place(arg as Placeable.PlacementScope)
            1 -> place(arg as Placeable.PlacementScope)
            else -> {
                val layer = arg as GraphicsLayerScope
                val scale = source as State<Float>
                layer.scaleX = scale.value
                layer.scaleY = scale.value
                var translation = 0f
                val segments = receiver as SegmentList
                // First segment pivots on its left edge, last on its right edge, the rest on the centre.
                layer.transformOrigin = TransformOrigin(
                    if (index == 0) 0f else if (index == segments.size - 1) 1f else 0.5f,
                    0.5f
                )
                val offset = target as State<Dp>
                // Multiplying by the layer density converts dp to pixels: an offset of 4 dp at
                // density 2.5 shifts the first segment +10 px and the last -10 px. A
                // single-segment list takes only the first branch, so it pivots left and shifts
                // right.
                if (index == 0) {
                    translation = layer.density * offset.value.value
                } else if (index == segments.size - 1) {
                    translation = -(layer.density * offset.value.value)
                }
                // Middle segments keep the initial 0, so the translation is written on every call.
                layer.translationX = translation
            }
        }
    }
}
