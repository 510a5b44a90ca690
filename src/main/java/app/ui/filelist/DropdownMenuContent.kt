/*
 * Composes one dropdown menu entry on each unskipped pass. It builds a SelectAllAction click
 * handler and a DropdownItemContent label from the same flag, count and list, so the label shown
 * and the action run on click always agree. Both are then passed to MenuItems.dropdownItem.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer
import menu.MenuItems

internal class DropdownMenuContent(
    val hintText: (Boolean) -> Unit,
    val visible: Boolean,
    val defaultText: (Boolean) -> Unit,
    val label: Int,
    val conditionMet: List<Any?>,
    val value: (Int) -> Unit
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, o2: Any?, o3: Any?) {
        val composer = o2 as Composer
        val changed = (o3 as Number).toInt()
        // The body runs unless the masked change value equals 16 while the composer is skipping.
        // In that case the group is skipped whole.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            val items = SelectAllAction(
                onReset = hintText,
                selectAllEnabled = visible,
                onSelectAll = defaultText,
                limit = label,
                items = conditionMet,
                onCountChanged = value
            )
            // The label lambda is passed to e_2.x together with the composer and a fixed key
            // before it is given to the menu item.
            val content = com.bumptech.glide.e_2.x(
                composer, 839209821,
                DropdownItemContent(label, conditionMet, visible)
            )
            MenuItems.dropdownItem(
                items, null, false, null, null, content, composer,
                196608, 30
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
