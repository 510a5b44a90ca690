/*
 * Semantics block object whose only step is handing its receiver to u1.q_2.b.
 */
package app.billing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsBlockThree : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        u1.q_2.b(p1)
    }

}
