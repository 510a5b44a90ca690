package app.sync

import kotlinx.coroutines.CoroutineScope
import loader.SyncSource
import request.SyncRequest

/**
 * Represents a syncRequest to load data from SyncSource.
 */
class LoadSuspendLambda(val source: SyncSource, val request: SyncRequest) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = source.loadData(request)
}
