/*
 * Turns errorPainter and resolvedSize into snapshot flows, combines them into pairs and hands each
 * pair to CollectFlowLambda.
 */
package app.ui.state

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class CombineStatesLambda(private val value: LoadingPainterState) {
    suspend fun transform(coroutineScope: CoroutineScope) {
        val snapshotFlow1 = snapshotFlow(StateGetter(0, value))
        val snapshotFlow2 = snapshotFlow(StateGetter(1, value))
        combine(snapshotFlow1, snapshotFlow2) { painter, size ->
            Pair(painter, size)
        }.collectLatest { core ->
            CollectFlowLambda(value).transform(core)
        }
    }
}
