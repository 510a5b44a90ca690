/*
 * Builds a no-argument callback bound to one index. Kind 0 calls a stored (Int) -> Unit with that
 * index. Kind 1 calls the item state's selection handler and returns true. Any other kind returns
 * the value parameter at the index.
 */
package app.ui.filelist

import descriptors.ParameterizedDescriptor
import itemstate.ItemState

internal class IndexedProvider(
    private val index: Int,
    private val kind: Int,
    private val source: Any 
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (source as (Int) -> Unit)(index)
                return Unit
            }

            1 -> {
                // The handler is read from onItemSelected each time the callback runs, so a
                // replacement made after construction is the one that gets called.
                val onValueChanged = (source as ItemState).onItemSelected.value as (Int) -> Any?
                onValueChanged.invoke(index)
                return true
            }

            else -> {
                val apps = (source as ParameterizedDescriptor).valueParameters
                // An index outside valueParameters throws instead of returning null.
                val app = apps[index] 
                return app
            }
        }
    }
}
