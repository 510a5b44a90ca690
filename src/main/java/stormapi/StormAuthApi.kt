/*
 * Declares the authorized Retrofit calls for an upload's transfer. One of the two create calls
 * makes the transfer, by e-mail or by link, and finalizeTransfer later closes it by the transfer's
 * id. Each call suspends and returns a StormResponse that holds either the entity or an
 * ErrorEntity.
 */
package stormapi

import com.dorterel.stormsdk.api.adapter.StormResponse
import com.dorterel.stormsdk.api.requests.FinalizeTransferBody
import com.dorterel.stormsdk.api.requests.TransferEmailBody
import com.dorterel.stormsdk.api.requests.TransferLinkBody
import com.dorterel.stormsdk.api.response.CreateTransferEntity
import com.dorterel.stormsdk.api.response.ErrorEntity
import com.dorterel.stormsdk.api.response.FinaliseEntity
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Creating and finalising an upload's transfer, on the backend API (defaultRetrofit, with the
 * user's authorization).
 */
interface StormAuthApi {
    @POST("v4/transfers/email")
    suspend fun createEmailTransfer(@Body body: TransferEmailBody): StormResponse<CreateTransferEntity, ErrorEntity>

    @POST("v4/transfers/link")
    suspend fun createLinkTransfer(@Body body: TransferLinkBody): StormResponse<CreateTransferEntity, ErrorEntity>

    /**
     * Retrofit URL-encodes transferId into the path, so an id containing a slash stays one path
     * segment.
     */
    @PUT("v4/transfers/{transferId}/finalize")
    suspend fun finalizeTransfer(
        @Path("transferId") transferId: String,
        @Body finalizeTransferBody: FinalizeTransferBody
    ): StormResponse<FinaliseEntity, ErrorEntity>
}
