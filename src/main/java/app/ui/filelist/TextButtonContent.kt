/*
 * Row content lambda that draws one text label through v7_2.b, with its styling chosen by mode.
 */
package app.ui.filelist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.transfer.v7_2
import theme.AppTypography

class TextButtonContent(
    val text: String,
    val mode: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Mode 0 takes its style and colour from composer-provided values; any other mode uses
        // AppTypography.menuItem, a modifier from x.k1_2.h, and h2.l_2(3).
        when (mode) {
            0 -> {
                // In both branches the body is skipped when the changed bits equal 16 and the
                // composer reports skipping.
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val style = com.bumptech.glide.e_2.n0(composer).j
                val color: Long = com.bumptech.glide.e_2.g0(composer).g()
                // Only text, colour and style vary here; the trailing integers are fixed flag
                // arguments that must stay in line with the positional parameters.
                v7_2.b(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0,
                    65530
                )
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                v7_2.b(text, x.k1_2.h(Modifier), 0L, 0L, null, null, null, 0L, null, h2.l_2(3), 0L, 0, false, 0, 0,
                    null, AppTypography.menuItem, composer, 48, 1572864, 65020
                )
            }
        }
    }
}
