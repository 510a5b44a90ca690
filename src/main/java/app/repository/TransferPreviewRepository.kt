/*
 * Requests preview links for files in a transfer and turns each returned entry into a
 * TransferPreview holding the file id and preview URL. HTTP and I/O failures are translated into
 * the app's own error types.
 */
package app.repository

import hk.DorteRelV4Api
import com.dorterel.transfer.core.api.requests.previews.PreviewsBody
import com.dorterel.transfer.core.models.previews.TransferPreview
import errors.ConnectionException
import errors.ServerErrorException
import java.io.IOException
import retrofit2.HttpException

internal class TransferPreviewRepository(
    private val previewApi: DorteRelV4Api,
) : PreviewRepository {

    @Throws(ServerErrorException::class, ConnectionException::class)
    override suspend fun fetchPreviews(
        url: String,
        token: String,
        password: CharArray?,
        fileIds: List<String>
    ): List<TransferPreview> {

        try {
            // The password is converted to a String only when present; otherwise null is sent.
            val body = PreviewsBody(
                token,
                200,
                200,
                password?.concatToString(),
                fileIds
            )
            return previewApi.getPreviews(url, body)
                .map { entity -> TransferPreview(entity.fileId, entity.previewUrl) }
        } catch (e: HttpException) {
            throw ServerErrorException()
        } catch (ioException: IOException) {
            throw ConnectionException()
        }
    }

}
