package network

import com.dorterel.stormsdk.api.adapter.StormResponse
import com.dorterel.stormsdk.api.requests.AnnounceBody
import com.dorterel.stormsdk.api.requests.PreflightBody
import com.dorterel.stormsdk.api.requests.SpliceBody
import com.dorterel.stormsdk.api.response.AnnounceBlocksEntity
import com.dorterel.stormsdk.api.response.ErrorEntity
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * The upload service (uploadRetrofit). Every URL comes from the upload token's claims or from an
 * announced block, and every call carries the upload token itself, not the user's.
 * Internal like the preflight body.
 */
internal interface StormUploadApi {
    @POST
    suspend fun preflightRequest(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Body body: PreflightBody
    ): StormResponse<Any, ErrorEntity>

    @POST
    suspend fun announceBlocks(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Body body: AnnounceBody
    ): StormResponse<AnnounceBlocksEntity, ErrorEntity>

    @PUT
    suspend fun uploadToPresignedUrl(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body file: RequestBody
    ): Response<Unit>

    @POST
    suspend fun createBatch(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Body body: SpliceBody
    ): Response<Unit>
}
