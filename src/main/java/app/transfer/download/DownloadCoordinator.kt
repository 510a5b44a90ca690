package app.transfer.download

import androidx.lifecycle.h0
import app.download.TransferDownloader
import app.download.TransferRepository
import com.dorterel.transfer.core.api.responses.TransferDownload
import com.dorterel.transfer.core.models.Transfer
import com.dorterel.transfer.core.models.TransferDetails
import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel
import com.dorterel.transfer.core.utils.TransferFileUtils
import downloader.FileDownloader
import exceptions.DownloadException
import exceptions.ExpiredLinkException
import qualifiers.QualifierUtils
import results.ResultAdapter
import states.Failed
import states.FetchSource
import states.FileReady
import states.LinkExpired
import states.LinkSource
import states.NotEnoughSpace
import java.io.File

class DownloadCoordinator(
    val downloader: FileDownloader,
    val dataSource: TransferRepository,
    val fileUtils: TransferFileUtils,
) {
    suspend fun startDownload(
        transfer: Transfer,
        transferDetails: TransferDetails,
        items: ArrayList<TransferFileUIModel>,
        destination: File,
        downloadDestination: String,
        shouldOverwrite: Boolean,
        flow: h0<FetchSource>,
        fetchSource: FetchSource,
        password: CharArray?,
    ) {
        downloadFiles(
            transfer,
            transferDetails,
            items,
            destination,
            downloadDestination,
            shouldOverwrite,
            flow,
            fetchSource,
            password,
            includeMetadata = false
        )
    }

    @Suppress("LongParameterList")
    suspend fun downloadFiles(
        transfer: Transfer,
        transferDetails: TransferDetails,
        items: ArrayList<TransferFileUIModel>,
        destination: File,
        downloadDestination: String,
        shouldOverwrite: Boolean,
        flow: h0<FetchSource>,
        fetchSource: FetchSource,
        password: CharArray?,
        includeMetadata: Boolean,
    ) {
        try {
            val selectedItems = fileUtils.mapDestinations(destination, items)
            val requiredSize = if (fetchSource is LinkSource) {
                selectedItems.totalSize() + items.totalSize()
            } else {
                selectedItems.totalSize()
            }
            val bufferSpace = requiredSize + BUFFER_MARGIN_BYTES

            if (bufferSpace >= destination.freeSpace) {
                flow.i(NotEnoughSpace)
                return
            }

            if (selectedItems.isEmpty()) {
                flow.i(fetchSource)
                return
            }

            val downloadPath = fileUtils.resolveDestination(downloadDestination, destination, selectedItems)
            flow.i(FileReady(downloadPath.absolutePath, shouldOverwrite, null))
            val response = (dataSource as TransferDownloader).startTransferDownload(
                transferDetails,
                selectedItems,
                password
            ) as TransferDownload

            val hasAccessToAllFiles = selectedItems.size == transfer.files.size

            val job = downloader.download(
                transfer,
                response.directLink,
                downloadPath,
                flow,
                fetchSource,
                selectedItems,
                transfer.isLinkTransfer,
                hasAccessToAllFiles,
                shouldOverwrite,
                includeMetadata,
            )
            job.start()
            QualifierUtils.consume(ResultAdapter.adapt(job.result()))
        } catch (e: ExpiredLinkException) {
            flow.i(LinkExpired)
        } catch (e: DownloadException) {
            flow.i(Failed)
        }
    }

    private fun List<TransferFileUIModel>.totalSize(): Long = sumOf { it.fileItem.size }

    companion object {
        private const val BUFFER_MARGIN_BYTES = 256 * 1024 * 1024L
    }
}
