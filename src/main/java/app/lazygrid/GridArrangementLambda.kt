/*
 * Bundles two unrelated two-argument computations selected by kind, each reading its inputs from
 * the three captured fields. Kind 0 computes cumulative cross-axis positions for a grid with two
 * fixed cells. It takes the maximum width from the constraints, subtracts the rounded start and
 * end content padding and one spacing gap, and splits the rest into two sizes. Any other kind
 * looks up the anchor values for start and end, asks a captured function for the threshold between
 * them, and evaluates that threshold with the captured density.
 */
package app.lazygrid

import kotlin.jvm.internal.Lambda
import layout.HorizontalArrangement
import layout.Padding
import material.Threshold
import support.LayoutFunctions
import unit.Direction
import unit.PixelDensity
import unit.SizeConstraints

class GridArrangementLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (Any?, Any?) -> Any?, Lambda<Any?>(2) {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val gridScopeBuilder = p1 as PixelDensity
                val availableCrossAxisSize = (p2 as SizeConstraints).packed
                val maxWidth = SizeConstraints.maxWidth(availableCrossAxisSize)
                // An unbounded width cannot be divided into cells, so the lambda rejects it with
                // IllegalArgumentException.
                if (maxWidth == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.".toString())
                }
                val contentPadding = first as Padding
                val layoutDirection = Direction.Ltr
                val beforePx = LayoutFunctions.startPadding(contentPadding, layoutDirection)
                // afterPx holds start plus end padding, so it is the total horizontal padding.
                val afterPx = LayoutFunctions.endPadding(contentPadding, layoutDirection) + beforePx
                val totalGaps = SizeConstraints.maxWidth(availableCrossAxisSize) - gridScopeBuilder.roundToPx(afterPx)
                val gridCells = second as Density
                val spacingPx = gridScopeBuilder.roundToPx((third as HorizontalArrangement).spacing())
                // The cast throws for anything but FixedCells; the split below is fixed at two
                // cells.
                gridCells as FixedCells
                // Two cells share the remaining width; the first ones take the leftover pixels.
                val available = totalGaps - spacingPx * 1
                val base = available / 2
                val mod = available % 2
                val gaps = ArrayList<Int>(2)
                for (index in 0 until 2) {
                    gaps.add((if (index < mod) 1 else 0) + base)
                }
                // Sizes become running sums, so 496 and 495 turn into 496 and 991; the spacing is
                // not included in these sums.
                val cumulativeGaps = gaps.toMutableList()
                for (i in 1 until cumulativeGaps.size) {
                    cumulativeGaps[i] = cumulativeGaps[i - 1] + cumulativeGaps[i]
                }
                cumulativeGaps
            }
            else -> {
                val start = (p1 as Number).toFloat()
                val end = (p2 as Number).toFloat()
                @Suppress("UNCHECKED_CAST")
                val anchors = first as Map<Float, Any?>
                // getValue throws NoSuchElementException when start or end is not a key of the
                // anchor map.
                val from = anchors.getValue(start)
                val to = anchors.getValue(end)
                @Suppress("UNCHECKED_CAST")
                val threshold = (second as (Any?, Any?) -> Any?).invoke(from, to)
                val density = third as PixelDensity
                (threshold as Threshold).computeThreshold(density, start, end)
            }
        }
    }
}
