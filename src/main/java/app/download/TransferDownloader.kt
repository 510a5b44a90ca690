/*
 * Requests a transfer download from the transfer API, then streams a file from a URL to disk,
 * turning network and HTTP failures into app-level exceptions. startTransferDownload builds one of
 * four request bodies from the transfer's security hash, optional recipient id and optional
 * password, and returns the API's response. downloadToFile creates a call through the download
 * API, stores it in httpCall, and executes it on the IO dispatcher, copying the response body into
 * the destination file. Socket errors are split by the device's connectivity state into a
 * no-connection or a service-unavailable error.
 */
package app.download

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import hk.DownloadFileApi
import hk.DorteRelV4Api
import errors.DownloadRequestException as DownloadFailedException
import app.errors.NoConnectionException
import app.errors.ServiceUnavailableException
import app.transfer.TransferDownloadContinuation
import com.dorterel.transfer.core.api.requests.download.BaseDownloadTransferBody
import com.dorterel.transfer.core.api.responses.TransferDownload
import com.dorterel.transfer.core.api.requests.download.DownloadEmailTransferBody
import com.dorterel.transfer.core.api.requests.download.DownloadLinkTransferBody
import com.dorterel.transfer.core.api.requests.download.DownloadProtectedEmailTransferBody
import com.dorterel.transfer.core.api.requests.download.DownloadProtectedLinkTransferBody
import com.dorterel.transfer.core.models.TransferDetails
import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel
import com.dorterel.transfer.core.utils.ContextHolder
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.HttpException

class TransferDownloader(
    private val transferApi: DorteRelV4Api,
    private val downloadApi: DownloadFileApi,
    private val contextHolder: ContextHolder,
) : TransferRepository {

    /**
     * Set by downloadToFile just before the call is executed; each download replaces the previous
     * value.
     */
    private var httpCall: Call<ResponseBody>? = null

    private fun buildTransferBody(
        securityHash: String,
        fileIds: ArrayList<String>,
        recipientId: String?,
        password: CharArray?
    ): BaseDownloadTransferBody {
        // The recipient id and password pick the body: both give a protected email body, only the
        // recipient id gives an email body, only the password gives a protected link body, and
        // neither gives a plain link body. The password becomes a String only in the protected
        // cases.
        return when {
            recipientId != null && password != null -> {
                DownloadProtectedEmailTransferBody(
                    securityHash,
                    recipientId,
                    password.concatToString(),
                    fileIds
                )
            }
            recipientId != null && password == null -> {
                DownloadEmailTransferBody(securityHash, recipientId, fileIds)
            }
            recipientId == null && password != null -> {
                DownloadProtectedLinkTransferBody(securityHash, password.concatToString(), fileIds)
            }
            else -> DownloadLinkTransferBody(securityHash, fileIds)
        }
    }

    override suspend fun startTransferDownload(
        transferDetails: TransferDetails,
        filesUiModels: List<TransferFileUIModel>,
        password: CharArray?,
    ): TransferDownload {
        try {
            val securityHash = transferDetails.transferMetadataBody.securityHash
            val recipientId = transferDetails.transferMetadataBody.recipientId
            val fileIds = arrayListOf<String>()
            // File ids keep the order of filesUiModels; an empty list yields an empty id list,
            // which is still sent.
            fileIds.addAll(filesUiModels.map { it.fileItem.id })

            val body = buildTransferBody(securityHash, fileIds, recipientId, password)

            return transferApi.requestTransferDownload(transferDetails.transferId, body)
        } catch (exception: HttpException) {
            // HttpException is caught before IOException, so error responses become
            // DownloadFailedException while transport failures become NoConnectionException.
            throw DownloadFailedException()
        } catch (exception: IOException) {
            throw NoConnectionException()
        }
    }

    override suspend fun downloadToFile(
        url: String,
        destinationFile: File,
        callBack: TransferDownloadContinuation
    ) {
        try {
            val call = downloadApi.createDownloadCall(url, callBack)
            httpCall = call
            // Opening the output stream creates or truncates destinationFile before the request
            // runs, and use closes both the body stream and the file even when copying fails.
            withContext(Dispatchers.IO) {
                FileOutputStream(destinationFile).use { destinationOutputStream ->
                    val response = httpCall?.execute()
                    (response?.body() as ResponseBody).use { responseBody ->
                        responseBody.source().inputStream().use { it.copyTo(destinationOutputStream) }
                    }
                }
            }
        } catch (exception: SocketException) {
            // SocketException is a subclass of IOException, so it is caught first to reach the
            // connectivity check.
            throwConnectionError()
        } catch (exception: IOException) {
            throw NoConnectionException()
        } catch (exception: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; without it, the Throwable branch
            // below would turn cancellation into a download failure.
            throw exception
        } catch (exception: Throwable) {
            // Any other failure, including a null response body failing the cast, surfaces as
            // DownloadFailedException.
            throw DownloadFailedException()
        }
    }

    /**
     * Declared Nothing because both branches throw, so the caller never continues past it.
     */
    private fun throwConnectionError(): Nothing {
        val cm = contextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // A null active network counts as disconnected; a network that is still connecting counts
        // as connected and so leads to ServiceUnavailableException.
        val isConnected: Boolean = activeNetwork?.isConnectedOrConnecting == true

        return if (!isConnected) {
            throw NoConnectionException()
        } else {
            throw ServiceUnavailableException()
        }
    }

}
