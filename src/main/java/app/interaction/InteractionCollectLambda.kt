/*
 * Collects what e_2.G0 returns for a kind-5 StateValueLambda over the interaction source, giving
 * each value to a kind-0 InteractionCollector with the delegate and scope.
 */
package app.interaction

import app.runtime.StateRef
import app.scope.LaunchScope
import app.transfer.ui.StateValueLambda
import app.ui.lambda.StateHolder
import com.bumptech.glide.e_2

class InteractionCollectLambda(
    val interactionSource: StateRef,
    val delegate: StateHolder
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        e_2.G0(StateValueLambda(interactionSource, 5)).collect(InteractionCollector(delegate, 0, scope))
    }
}
