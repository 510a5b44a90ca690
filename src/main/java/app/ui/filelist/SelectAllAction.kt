/*
 * Click handler that always calls onReset(false) first. If select-all is disabled, it only calls
 * onSelectAll(true). Otherwise it passes the items and a flag to d_2.g1 and reports the resulting
 * count through onCountChanged.
 */
package app.ui.filelist

internal class SelectAllAction(
    private val onReset: (Boolean) -> Unit,
    private val selectAllEnabled: Boolean,
    private val onSelectAll: (Boolean) -> Unit,
    private val limit: Int,
    private val items: List<Any?>,
    private val onCountChanged: (Int) -> Unit
) : () -> Unit {

    override fun invoke() {
        onReset.invoke(false)
        if (!selectAllEnabled) {
            onSelectAll.invoke(true)
            return
        }

        // While fewer than all items are counted, mark every item; otherwise clear them all
        val currentItems = items
        val currentSize = currentItems.size
        // For example, with a limit of 3 and 5 items, g1 receives true and the count reported is
        // 5. With a limit of 5 or more, g1 receives false and the count reported is 0.
        if (limit < currentSize) {
            com.bumptech.glide.d_2.g1(currentItems, true)
            onCountChanged.invoke(currentItems.size)
        } else {
            com.bumptech.glide.d_2.g1(currentItems, false)
            onCountChanged.invoke(0)
        }
    }
}
