/*
 * Adapts one of three renderers to the two-argument composer function shape. invoke chooses the
 * renderer by kind and passes on the stored modifier, content, x with its low bit set, and
 * unchanged.
 */
package app.interaction

import androidx.compose.ui.layout.a_2
import app.runtime.ComposerHandle
import app.ui.modifier.ElementModifier
import app.ui.util.Logger
import app.util.OffsetUtils
import com.bumptech.glide.e_2

class ComposeWrapper(
    val modifier: ElementModifier,
    val content: Function2<ComposerHandle, Int, Unit>,
    val x: Int,
    val unchanged: Int,
    val kind: Int,
) : Function2<ComposerHandle, Int, Unit> {
    override operator fun invoke(composer: ComposerHandle, flags: Int) {
        when (kind) {
            0 -> {
                // The x or 1 forces bit zero on before H0 sees it, e.g. x = 4 becomes 5.
                Logger.ContentScaffold(modifier, content, composer, e_2.H0(x or 1), unchanged)
            }
            1 -> {
                a_2.c(modifier, content, composer, e_2.H0(x or 1), unchanged)
            }
            else -> {
                OffsetUtils.render(modifier, content, composer, e_2.H0(x or 1), unchanged)
            }
        }
    }
}
