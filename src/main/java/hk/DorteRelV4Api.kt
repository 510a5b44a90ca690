/*
 * Retrofit suspend calls for the signed-in user's transfers, using paths relative to the API base
 * URL. A non-2xx answer throws instead of returning, because none of the calls returns a Response
 * wrapper.
 */
package hk

import com.dorterel.transfer.core.api.requests.DeleteTransferBody
import com.dorterel.transfer.core.api.requests.UpdateTransferBody
import com.dorterel.transfer.core.api.requests.download.BaseDownloadTransferBody
import com.dorterel.transfer.core.api.requests.previews.PreviewsBody
import com.dorterel.transfer.core.api.responses.TransferDownload
import com.dorterel.transfer.core.api.responses.TransferEntity
import com.dorterel.transfer.core.api.responses.TransferPreviewEntity
import com.dorterel.transfer.core.api.responses.transferoverview.TransferOverviewEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Transfers of the signed-in user, on the backend API (defaultRetrofit).
 */
interface DorteRelV4Api {
    @GET("v4/transfers")
    suspend fun getTransfers(): List<TransferOverviewEntity>

    /**
     * Takes the full previews URL from the caller; a relative value is resolved against the base
     * URL.
     */
    @POST
    suspend fun getPreviews(@Url url: String, @Body body: PreviewsBody): List<TransferPreviewEntity>

    /**
     * Retrofit URL-encodes the transferId into the path segment. The body selects what to
     * download, and the answer is the TransferDownload.
     */
    @POST("v4/transfers/{transferId}/download")
    suspend fun requestTransferDownload(
        @Path("transferId") transferId: String,
        @Body body: BaseDownloadTransferBody
    ): TransferDownload

    /**
     * Deletion is a POST with the transfers named in the body. The Unit return means any success
     * body is ignored.
     */
    @POST("v4/transfers/delete")
    suspend fun deleteTransfers(@Body body: DeleteTransferBody)

    /**
     * Sends the changes for one transfer and returns the updated entity as the server holds it.
     */
    @PUT("v4/transfers/{transferId}")
    suspend fun updateTransfer(
        @Path("transferId") transferId: String,
        @Body body: UpdateTransferBody
    ): TransferEntity
}
