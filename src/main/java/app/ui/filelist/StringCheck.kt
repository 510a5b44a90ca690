/*
 * Supplies one shared (String) -> Unit that ignores its argument.
 */
package app.ui.filelist

import kotlin.jvm.internal.Lambda

class StringCheck : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {
        // No-op
    }

    companion object {
        @JvmField
        val INSTANCE = StringCheck()
    }
}
