/*
 * Replays a drawPriceLabel call as a (Composer, Int) lambda, using the captured value and the
 * captured flags with bit 0 set.
 */
package app.billing

import androidx.compose.runtime.Composer

internal class PriceLabelWrapper(
    private val value: Long,
    /* changed */ private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        drawPriceLabel(
            value,
            /* composer */ composer,
            /* changed */ changedFlags.or(1)
        )
    }
}
