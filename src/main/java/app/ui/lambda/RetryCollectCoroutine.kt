/*
 * Loops with no exit, so it ends only by an exception such as cancellation. Each pass builds a
 * FrameCallback that shares the scale ref, passes the context's ScaleElement entry to
 * ContextChecks.verify, and hands the callback to K0. When scale is exactly zero, it then waits on
 * the flow that G0 builds from a kind 0 SwitchedLambda.
 */
package app.ui.lambda

import controls.Flows
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import motion.ScaleElement
import runtime.ValueState
import scope.TaskScope

class RetryCollectCoroutine(state: ValueState, content: ScaledContent) : suspend (TaskScope) -> Unit {
    @JvmField
    val state: ValueState = state

    @JvmField
    val content: ScaledContent = content

    override suspend fun invoke(scope: TaskScope) {
        // The shared ref lets each FrameCallback write the scale that this loop reads after K0
        // returns.
        val scale = Ref.FloatRef()
        scale.element = 1.0f
        while (true) {
            val frame = FrameCallback(state, content, scale, scope, 1)
            ContextChecks.verify(coroutineContext[ScaleElement.Key])
            com.bumptech.glide.e_2.K0(frame)
            // While the scale is zero, wait on the flow before the next frame.
            if (scale.element == 0.0f) {
                val flow = com.bumptech.glide.e_2.G0(SwitchedLambda(scope, 0))
                Flows.awaitMatch(flow, ResumeCondition(null))
            }
        }
    }
}
