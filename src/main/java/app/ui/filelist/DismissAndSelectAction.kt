/*
 * Selection callback for a drop-down entry: it collapses the menu, reports the index, then stores
 * the chosen text.
 */
package app.ui.filelist

import androidx.compose.runtime.MutableState

class DismissAndSelectAction(
    val expanded: MutableState<Boolean>,
    val onSelect: Function1<Int, Unit>,
    val index: Int,
    val selectedText: MutableState<String>,
    val text: String,
) : Function0<Unit> {
    override fun invoke(): Unit {
        // The expanded state is cleared before onSelect runs, so the handler already sees the
        // collapsed menu.
        expanded.value = false
        onSelect.invoke(index)
        selectedText.value = text
        return Unit
    }
}
