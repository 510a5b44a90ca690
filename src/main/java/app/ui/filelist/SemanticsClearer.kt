/*
 * Singleton semantics lambda that hands its receiver to u1.q_2.c and returns Unit.
 */
package app.ui.filelist

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsClearer : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver): Unit {
        u1.q_2.c(receiver)
        return Unit
    }
}
