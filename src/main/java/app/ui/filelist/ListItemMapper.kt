/*
 * Turns a list and a transform into an index function that returns the transformed item, so an
 * out-of-range index throws.
 */
package app.ui.filelist

import kotlin.Any
import kotlin.Int
import kotlin.collections.List

internal class ListItemMapper(
    private val items: List<Any?>,
    private val transform: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return transform(item)
    }
}
