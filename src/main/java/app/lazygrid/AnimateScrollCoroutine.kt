/*
 * Animates the holder's animator from its current value to the holder's target offset as a
 * hand-written suspend state machine, then clears the holder's in-progress flag. Label 0 picks the
 * spec and starts the animation. If that call suspends, the coroutine returns and later resumes in
 * label 1, which only checks the result. A cancellation exception at either stage returns at once,
 * which leaves the in-progress flag set. create copies the holder and spec into a fresh instance,
 * which invoke then starts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lazygrid

import animation.Animator
import animation.ContinuableSpec
import animation.MotionSpec
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import unit.PackedOffset

class AnimateScrollCoroutine(val holder: PlacementAnimationState, val animation: MotionSpec, completion: Continuation<Any?>?) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Resume point: 0 before the animation starts, 1 after animateToWithDefaults has suspended.
     */
    var label = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as AnimateScrollCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended: Any = COROUTINE_SUSPENDED
        val state = holder
        when (label) {
            0 -> {
                result.getOrThrow()
                val spec = animation
                // While an animation is running, only a continuable spec is kept.
                val scrollAnimationSpec = if (state.animator.runningState.value as Boolean)
                    // When an animation is running, a spec that is not a ContinuableSpec is
                    // swapped for AnimationDefaults.fallbackSpec; when none is running, the given
                    // spec is used unchanged.
                    spec as? ContinuableSpec ?: AnimationDefaults.fallbackSpec
                else
                    spec
                try {
                    val animator = state.animator
                    val offset = state.targetOffset
                    val itemCount = PackedOffset(offset)
                    // The label is set before the call so that a resumption after suspension
                    // enters branch 1 instead of starting again.
                    label = 1
                    // A COROUTINE_SUSPENDED result means the animation continues asynchronously
                    // and this object will be resumed through the continuation passed as this.
                    val unused = Animator.animateToWithDefaults(
                        animator,
                        itemCount,
                        scrollAnimationSpec,
                        null,
                        this,
                        12
                    ) === coroutineSuspended
                    if (unused) return coroutineSuspended
                } catch (exc: CancellationException) {
                    return Unit
                }
            }
            1 -> {
                try {
                    result.getOrThrow()
                } catch (ce: CancellationException) {
                    return Unit
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached only when the animation finished without a cancellation exception, either
        // directly or after resumption.
        try {
            state.inProgressState.value = false
        } catch (ce: CancellationException) {
        }

        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AnimateScrollCoroutine(holder, animation, completion as Continuation<Any?>)
    }
}
