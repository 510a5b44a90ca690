/*
 * Hands a held value to the repository's suspending call a, wrapped in w.e_2, and then sets the
 * holder's value to null. It runs as a two-step resumable state machine. Label 0 reads the holder
 * and starts the call. Label 1 resumes after a has suspended.
 */
package app.transfer.ui

class ClearPendingCoroutine(
    repository: w.m_2?,
    stateHolder: k0.g1_2,
    continuation: uo.d_2<*>?
) : wo.h_2(2, continuation), (Any?, Any?) -> Any? {
    /**
     * Keeps the holder across a suspension so that label 1 can clear it. It is set just before
     * label becomes 1, so the !! on resume holds.
     */
    var pendingState: k0.g1_2? = null
    var label: Int = 0
    val stateHolder = stateHolder
    val repository = repository

    override fun invoke(
        scope: Any?,
        completion: Any?,
    ): Any? {
        // create makes a fresh instance for each call, so each invocation runs its own state
        // machine from label 0.
        return (this.create(scope as qr.y_2, completion as uo.d_2<*>) as ClearPendingCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = vo.a_2.COROUTINE_SUSPENDED
        val localStateHolder: k0.g1_2
        val value: w.d_2?
        when (label) {
            0 -> {
                jp.d0_2.j0(result)
                localStateHolder = stateHolder
                // A null value skips all work, and the holder is left untouched.
                value = localStateHolder.value as w.d_2?
                if (value != null) {
                    val exit = w.e_2(value)
                    val source = repository
                    if (source != null) {
                        pendingState = localStateHolder
                        label = 1
                        if (source.a(exit, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    // Reached when there is no repository or when a returned without suspending;
                    // the value is cleared at once in either case.
                    localStateHolder.value = null
                }
            }

            1 -> {
                localStateHolder = pendingState!!
                jp.d0_2.j0(result)
                localStateHolder.value = null
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: uo.d_2<*>?): uo.d_2<*> {
        val holder = stateHolder
        return ClearPendingCoroutine(repository, holder, completion)
    }
}
