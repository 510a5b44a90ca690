/*
 * Composable lambda that forwards its stored arguments, the composer and its own flags to
 * kotlin.jvm.internal.h_2.V, so a fixed set of item parameters can be re-invoked later as a
 * composition function.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ActionItemComposable(
    val title: String?,
    val iconRes: Int,
    val message: String?,
    val modifier: Modifier?,
    val primaryText: String?,
    val secondaryText: String?,
    val onPrimaryClick: Function0<Unit>?,
    val tertiaryText: String?,
    val onTertiaryClick: Function0<Unit>?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is not used; the stored changedFlags, with its lowest bit set, is
     * what goes to the call.
     */
    override fun invoke(composer: Composer, changed: Int) {
        kotlin.jvm.internal.h_2.V(title, iconRes, message, modifier, primaryText, secondaryText, onPrimaryClick, tertiaryText, onTertiaryClick, composer, (changedFlags or 1), defaultFlags)
    }
}
