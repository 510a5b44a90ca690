/*
 * Supplies one shared semantics block that hands its SemanticsPropertyReceiver to u1.q_2.c and
 * does nothing else.
 */
package app.ui.filelist

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

class SemanticsConfig : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        u1.q_2.c(receiver)
    }

    companion object {
        @JvmField
        val INSTANCE = SemanticsConfig()
    }
}
