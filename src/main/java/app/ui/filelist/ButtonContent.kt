/*
 * Draws one fixed text with a stored color and text style when invoked with a composer and a
 * change mask. It skips the draw when the mask and the composer both allow skipping.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer
import app.transfer.TextComponents
import textstyle.TextAppearance

internal class ButtonContent(
    private val changedBits: Int,
    private val color: Long,
    private val style: TextAppearance,
    private val text: String
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?) {
        val composer = o2 as Composer
        val type = o3 as Int

        // The mask 0x51 keeps bits 0, 4 and 6, and only a result of exactly 16 allows skipping.
        // For example, a type of 16 or 48 gives 16, while 17 gives 17 and forces a redraw.
        if ((type and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        // The stored changedBits are shifted right by 6 and combined with the masks 14 and 896.
        // For example, a changedBits of 128 forwards 2.
        TextComponents.text(
            text,
            null,
            color,
            0.toLong(),
            null,
            null,
            null,
            0.toLong(),
            null,
            null,
            0.toLong(),
            0,
            false,
            0,
            0,
            null,
            style,
            composer,
            (changedBits shr 6 and 14) or (changedBits shr 6 and 896),
            changedBits shl 3 and 0x380000,
            65530
        )
    }
}
