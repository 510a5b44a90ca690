/*
 * Fetches a status summary over HTTP, maps it to a ServiceStatus and publishes it through a state
 * flow, falling back to UNKNOWN whenever the fetch or the mapping fails.
 */
package app.repository

import hk.ServiceStatusApi
import com.dorterel.transfer.core.api.responses.StatusSummaryEntity
import com.dorterel.transfer.core.models.ServiceStatus
import com.dorterel.transfer.core.utils.ServiceStatusMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import network.BaseUrls
import android.util.Log

private const val STATUS_SUMMARY_PATH = "api/v2/summary.json"

/** A repository that refreshes the service status (ServiceStatusGuard calls it ShareRepository). */
interface StatusRepository {
    suspend fun refreshStatus()
}

class ServiceStatusRepository(
    private val statusApi: ServiceStatusApi,
    private val statusMapper: ServiceStatusMapper
) : StatusRepository {

    /**
     * The flow holds UNKNOWN until the first refresh succeeds, and again after any failed refresh.
     */
    val statusFlow = MutableStateFlow(ServiceStatus.UNKNOWN)

    @Suppress("TooGenericExceptionCaught")
    override suspend fun refreshStatus() {
        try {
            // The summary path is appended directly to the status page base, with no separator
            // added.
            val result: StatusSummaryEntity = statusApi.get(BaseUrls.statusPage + STATUS_SUMMARY_PATH)
            val status = statusMapper.toServiceStatus(result)
            if (status != ServiceStatus.OPERATIONAL) Log.i("ServiceStatusLogs", "Service status: $status")
            statusFlow.update { status }
        } catch (e: Exception) {
            // Cancellation is rethrown, so a cancelled coroutine stops instead of being recorded
            // as an unknown status.
            if (e is CancellationException) throw e
            Log.d("ServiceStatusLogs", e.message, e)
            statusFlow.update { ServiceStatus.UNKNOWN }
        }
    }
}
