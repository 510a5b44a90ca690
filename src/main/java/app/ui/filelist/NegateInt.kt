/*
 * Supplies one shared function that returns the negation of its Int argument.
 */
package app.ui.filelist

import kotlin.jvm.internal.Lambda

class NegateInt : Lambda<Int>(1), (Int) -> Int {
    override fun invoke(value: Int): Int {
        // Int.MIN_VALUE overflows and comes back unchanged.
        return -value
    }

    companion object {
        @JvmField
        val INSTANCE = NegateInt()
    }
}
