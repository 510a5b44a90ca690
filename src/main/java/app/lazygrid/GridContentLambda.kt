/*
 * Captures every argument of a grid content call so that the call can be re-run with a new
 * composer. Invoking it passes the captured values and the given composer to h_2.s. The changed
 * flags are ORed with 1 and passed through e_2.H0, and the extra flags go through unchanged. The
 * Int argument is ignored.
 */
package app.lazygrid

import gestures.FlingStrategy
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.h_2
import layout.HorizontalArrangement
import layout.Padding
import layout.VerticalArrangement
import runtime.ComposeContext
import ui.LayoutSpec

class GridContentLambda(
    val density: Density,
    val layoutState: LayoutSpec,
    val gridState: LazyGridState,
    val textMeasurer: Padding,
    val isVertical: Boolean,
    val contentPadding: VerticalArrangement,
    val arrangement: HorizontalArrangement,
    val spacing: FlingStrategy,
    val reverseLayout: Boolean,
    val itemSpacingProvider: Function1<*, *>,
    val changedFlags: Int,
    val extraFlags: Int
) : (ComposeContext?, Int) -> Unit, Lambda<Unit>(2) {
    override fun invoke(compo: ComposeContext?, unused: Int) {
        h_2.s(density, layoutState, gridState, textMeasurer, isVertical, contentPadding,
            arrangement, spacing, reverseLayout, itemSpacingProvider, compo, com.bumptech.glide.e_2.H0(changedFlags or 1), extraFlags)
    }
}
