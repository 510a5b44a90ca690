/*
 * Moves the holder's animator to its target offset through snapTo and then clears the holder's
 * in-progress flag, written as a hand-written suspend state machine. Label 0 issues snapTo and
 * returns COROUTINE_SUSPENDED if the call suspends. Label 1 only rethrows a failed result on
 * resume. Nothing here catches CancellationException, so a failure propagates and leaves the flag
 * unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lazygrid

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import unit.PackedOffset

class ScrollFlagResetCoroutine(val holder: PlacementAnimationState, completion: Continuation<Any?>?) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    var label = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as ScrollFlagResetCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended: Any = COROUTINE_SUSPENDED
        val state = holder
        when (label) {
            0 -> {
                result.getOrThrow()
                val animator = state.animator
                val offset = state.targetOffset
                val itemCount = PackedOffset(offset)
                // Set before snapTo so that a resumption lands in branch 1.
                label = 1
                if (animator.snapTo(itemCount, this) === coroutineSuspended)
                    return coroutineSuspended
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        state.inProgressState.value = false
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ScrollFlagResetCoroutine(holder, completion as Continuation<Any?>)
    }
}
