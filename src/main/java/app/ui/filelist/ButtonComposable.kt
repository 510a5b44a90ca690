/*
 * Composable lambda holding text, layout and style arguments; each call passes them and the
 * composer to j1.c_2.c.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ButtonComposable(
    val text: String?,
    val modifier: Modifier?,
    val style: w1.a0_2?,
    val color: Long,
    val fontSize: Long,
    val maxLines: Int,
    val fontWeight: b2.d0_2?,
    val overflow: Int,
    val textAlign: h2.l_2?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of changedFlags is forced on, and defaultFlags passes through unchanged.
        j1.c_2.c(text, modifier, style, color, fontSize, maxLines, fontWeight, overflow, textAlign, composer, (changedFlags or 1), defaultFlags)
    }
}
