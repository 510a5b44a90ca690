/*
 * Bundles a state and three ints into a callback of Composer and flags; each call forwards them to
 * d_2.h1.
 */
package app.ui.state

import androidx.compose.runtime.Composer
import com.bumptech.glide.d_2

internal class PainterContentRecomposer(
    private val state: LoadingPainterState,
    private val maxBytes: Int,
    private val numberOfItems: Int,
    private val value: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets the lowest bit, so 4 becomes 5; the changed argument is ignored.
        val updatedFlags = numberOfItems or 1
        d_2.h1(
            state,
            maxBytes,
            composer,
            updatedFlags,
            value
        )
    }
}
