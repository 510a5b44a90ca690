/*
 * Composable lambda that draws either a close icon or a back arrow, each paired with its own
 * string resource, chosen by isClose.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer
import app.typography.AppUtils
import com.dorterel.transfer.R
import icons.ArrowBack

class CloseOrBackIcon(
    val isClose: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // When the changed bits match 2 and the composer reports skipping, nothing is emitted and
        // the group is skipped.
        if ((changed and 0xb) == 2 && composer.skipping) composer.skipToGroupEnd() else if (isClose) {
            // The two branches use distinct replaceable group keys, so flipping isClose swaps one
            // group for the other.
            composer.startReplaceableGroup(-166617686)
            g0.b2_2.b(AppUtils.getCloseIcon(), com.bumptech.glide.d_2.b1(R.string.core_generic_close_button, composer), null, 0L, composer, 0, 12)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-166617575)
            g0.b2_2.b(ArrowBack.icon(), com.bumptech.glide.d_2.b1(R.string.core_generic_back_button, composer), null, 0L, composer, 0, 12)
            composer.endReplaceableGroup()
        }
        return Unit
    }
}
