/*
 * Replays a stored toggle-item call by forwarding every captured chip argument and the composer to
 * ToggleItems.toggleItem. It ignores the incoming change value.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer
import components.ToggleItems

internal class ChipComposable(
    val label: Boolean,
    val type: (Composer, Int) -> Unit,
    val enabled: Boolean,
    val selected: (Composer, Int) -> Unit,
    val leadingIcon: Boolean,
    val trailingIcon: Boolean,
    val checked: () -> Unit,
    val isError: (Composer, Int) -> Unit,
    val note: Int,
    val defaultBits: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // `note or 1` always sets bit 0, so a note of 6 is passed as 7, and defaultBits passes
        // through unchanged.
        ToggleItems.toggleItem(
            label, type, enabled, selected, leadingIcon, trailingIcon, checked, isError, composer,
            note or 1,
            defaultBits
        )
    }
}
