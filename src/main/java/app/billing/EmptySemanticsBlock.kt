/*
 * Semantics lambda that sets no properties on its receiver.
 */
package app.billing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object EmptySemanticsBlock : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) : Unit = Unit
}
