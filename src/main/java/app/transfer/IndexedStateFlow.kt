package app.transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [source] mapped by the [UserFlowCollector] operator that [index] selects. */
class IndexedStateFlow(private val source: Flow<Any?>, private val index: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(UserFlowCollector(collector, index))
    }
}
