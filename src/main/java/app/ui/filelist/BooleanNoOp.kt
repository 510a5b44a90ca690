/*
 * Supplies one shared (Boolean) -> Unit that ignores every value passed to it.
 */
package app.ui.filelist

import kotlin.jvm.internal.Lambda

class BooleanNoOp : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // No-op
    }

    companion object {
        @JvmField
        val INSTANCE = BooleanNoOp()
    }
}
