/*
 * A composable lambda that draws a text button from the stored modifier, label, click handler and
 * enabled flag. Kind 0 uses TextButtonContent and any other kind uses TextButtonVariant. Both
 * receive changedBits with bit 0 set and defaultBits as stored, placed ahead of the composer in
 * the argument list.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.TextButtonContent
import app.ui.lambdas.TextButtonVariant

class TextButtonRestartAction(
    val kind: Int,
    val modifier: Modifier,
    val enabled: Boolean,
    val text: String,
    val onClick: () -> Unit,
    val changedBits: Int,
    val defaultBits: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 0) {
            TextButtonContent(
                changedBits or 1,
                defaultBits,
                composer,
                modifier,
                text,
                onClick,
                enabled,
            )
            return
        }

        TextButtonVariant(
            changedBits or 1,
            defaultBits,
            composer,
            modifier,
            text,
            onClick,
            enabled,
        )
    }
}
