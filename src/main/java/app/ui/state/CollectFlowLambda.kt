/*
 * Loads a state for the current errorPainter and resolvedSize pair, and clears to Empty when
 * either is null. It skips the load when the current Success or Error state already holds that
 * value.
 */
package app.ui.state

import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class CollectFlowLambda(private val value: LoadingPainterState) {
    suspend fun transform(core: Pair<Any?, Any?>) {
        val painter = core.first
        val skipped = core.second as IntSize?
        if (painter != null && skipped != null) {
            if (value.getCurrentState() != Empty) {
                val source = value.getCurrentState()
                val response = when (source) {
                    is Success -> source.painter
                    is Error -> source.painter
                    else -> null
                }
                // The current state already belongs to this model, so it is handed on again
                if (painter == response) {
                    value.stateObserver.value.onState(value.getCurrentState())
                    return
                }
            }
            val states: Flow<Any?> = value.decoder.load(painter, skipped)
            // A failing load is turned into an Error state by EmitSuspendLambda type 0.
            states
                .catch { e -> EmitSuspendLambda(0, painter).invoke(this, e) }
                .collect { state -> value.currentState.value = state as State }
            return
        }

        // Reached when either value is null, for example before any size has been reported.
        value.currentState.value = Empty
    }
}
