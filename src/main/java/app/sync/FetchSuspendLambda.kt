package app.sync

import kotlinx.coroutines.CoroutineScope
import request.SyncRequest

/**
 * Represents a syncRequest to fetch data from FetchSource.
 */
class FetchSuspendLambda(val source: FetchSource, val request: SyncRequest) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = source.fetchData(request, 1)
}
