package app.download

import app.transfer.TransferDownloadContinuation
import com.dorterel.transfer.core.api.responses.TransferDownload
import com.dorterel.transfer.core.models.TransferDetails
import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel
import java.io.File

/** Asks the backend for a transfer's download link and downloads a link into a file (TransferDownloader). */
interface TransferRepository {
    suspend fun startTransferDownload(
        transferDetails: TransferDetails,
        filesUiModels: List<TransferFileUIModel>,
        password: CharArray?,
    ): TransferDownload

    suspend fun downloadToFile(url: String, destinationFile: File, callBack: TransferDownloadContinuation)
}
