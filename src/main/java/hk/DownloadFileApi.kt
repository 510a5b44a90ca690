package hk

import app.transfer.TransferDownloadContinuation
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * Streams a transfer's direct download link (downloadRetrofit); the tag carries the progress
 * listener that the download client's interceptor reports to.
 */
interface DownloadFileApi {
    @Streaming
    @GET
    fun createDownloadCall(@Url url: String, @Tag callBack: TransferDownloadContinuation): Call<ResponseBody>
}
