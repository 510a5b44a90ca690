package app.session

import app.state.ErrorState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [ErrorState]; the error itself is not used.
 */
internal suspend fun FlowCollector<Any>.emitError(error: Throwable) {
    emit(ErrorState)
}
