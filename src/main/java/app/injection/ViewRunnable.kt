/*
 * Runs one of four actions on a ViewFactoryHolder's view, chosen by kind. Kind 0 saves the view
 * hierarchy state into a new SparseArray and returns it. Kinds 1 and 2 call the holder's release
 * or reset block through runBlock, and every other kind calls the update block; all three return
 * Unit.
 */
package app.injection

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * No-argument lambda over a [ViewFactoryHolder]; [kind] picks saving, release, reset or update.
 */
class ViewRunnable(
    @JvmField val kind: Int,
    @JvmField val view: ViewFactoryHolder<View>
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val array = SparseArray<Parcelable>()
            view.typedView.saveHierarchyState(array)
            array
        }
        1 -> {
            runBlock()
            Unit
        }
        2 -> {
            runBlock()
            Unit
        }
        else -> {
            runBlock()
            Unit
        }
    }

    /**
     * runBlock keeps its own switch, so calling it directly with kind 0 runs the update block.
     */
    fun runBlock() {
        val holder = view
        when (kind) {
            1 -> {
                val typedView = holder.typedView
                holder.releaseBlock.invoke(typedView)
                ViewFactoryHolder.k(holder)
            }
            2 -> {
                val typedView = holder.typedView
                holder.resetBlock.invoke(typedView)
            }
            else -> {
                val typedView = holder.typedView
                holder.updateBlock.invoke(typedView)
            }
        }
    }
}
