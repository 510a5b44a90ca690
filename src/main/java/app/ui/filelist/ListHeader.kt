/*
 * Composable lambda that keeps header arguments and redraws them by passing them to
 * HeaderHelper.draw.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import header.HeaderHelper

class ListHeader(
    val color: Long,
    val actions: List<*>?,
    val state: ActionListState?,
    val onActionClick: Function1<*, *>?,
    val modifier: Modifier?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored changedFlags has its lowest bit set; the incoming changed parameter is not
        // used.
        HeaderHelper.draw(color, actions, state, onActionClick, modifier, composer, (changedFlags or 1), defaultFlags)
    }
}
