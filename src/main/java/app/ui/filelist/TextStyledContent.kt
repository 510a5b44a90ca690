/*
 * Replays a stored styled-text call by forwarding the text, modifier, both colors, the click
 * callback, the composer and its masks to h_2.A. The incoming changed value is ignored, and bit 0
 * of changedBits is always set, so 4 is passed as 5.
 */
package app.ui.filelist

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

internal class TextStyledContent(
    private val text: String,
    private val modifier: Modifier,
    private val textColor: Long,
    private val backgroundColor: Long,
    private val onClick: () -> Unit,
    private val changedBits: Int,
    private val defaultBits: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        kotlin.jvm.internal.h_2.A(
            text,
            modifier,
            textColor,
            backgroundColor,
            onClick,
            composer,
            changedBits or 1,
            defaultBits
        )
    }
}
