package app.ui.filelist

import kotlin.jvm.internal.Lambda

class EmptyAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // No-op
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyAction()
    }
}
