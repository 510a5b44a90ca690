package hk

import com.dorterel.transfer.core.api.responses.StatusSummaryEntity
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The status page's summary, read from a full URL (see network.BaseUrls.statusPage).
 */
interface ServiceStatusApi {
    @GET
    suspend fun get(@Url url: String): StatusSummaryEntity
}
