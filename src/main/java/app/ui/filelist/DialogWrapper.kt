/*
 * Replays a stored call to h_2.b, h_2.d or h_2.C with the same modifier, value, text, click
 * handler and defaults, so that content can be composed again from a (Composer, Int) function.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Restarts one of three composables; variant selects which.
class DialogWrapper(
    val modifier: Modifier,
    val value: Int,
    val text: String,
    val onClick: () -> Unit,
    val changed: Int,
    val defaults: Int,
    val variant: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The force argument is ignored; each call ORs 1 into the stored changed flags, e.g. 0x6
     * becomes 0x7, and passes defaults through unchanged.
     */
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // Only 0 and 1 are matched explicitly; every other variant calls h_2.C.
        when (variant) {
            0 ->
                kotlin.jvm.internal.h_2.b(
                    modifier,
                    value,
                    text,
                    onClick,
                    composer,
                    changed or 1,
                    defaults,
                )

            1 ->
                kotlin.jvm.internal.h_2.d(
                    modifier,
                    value,
                    text,
                    onClick,
                    composer,
                    changed or 1,
                    defaults,
                )

            else ->
                kotlin.jvm.internal.h_2.C(
                    modifier,
                    value,
                    text,
                    onClick,
                    composer,
                    changed or 1,
                    defaults,
                )
        }
    }
}
