/*
 * Checks that the destination has room for the chosen files, asks the repository for a download
 * link, then passes that link to the file downloader and waits for it to finish. The caller learns
 * every outcome only from states posted on flow. These are NotEnoughSpace, the fetch source itself
 * for an empty selection, and FileReady before the request. LinkExpired or Failed follows if one
 * of the two caught exceptions is thrown.
 */
package app.transfer.download

import androidx.lifecycle.MutableLiveData as h0
import app.download.TransferDownloader
import app.download.TransferRepository
import com.dorterel.transfer.core.api.responses.TransferDownload
import com.dorterel.transfer.core.models.Transfer
import com.dorterel.transfer.core.models.TransferDetails
import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel
import com.dorterel.transfer.core.utils.TransferFileUtils
import downloader.FileDownloader
import errors.DownloadRequestException as DownloadException
import exceptions.ExpiredLinkException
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
    /**
     * Delegates to downloadFiles with includeMetadata fixed to false and passes every other
     * argument through unchanged.
     */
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
            @Suppress("UNCHECKED_CAST")
            val selectedItems = TransferFileUtils.mapDestinations(destination, items) as List<TransferFileUIModel>
            // For a LinkSource the sizes of the mapped selection and of the raw items are added
            // together. If the mapping keeps two 100 MB files, 400 MB are required before the
            // margin.
            val requiredSize = if (fetchSource is LinkSource) {
                selectedItems.totalSize() + items.totalSize()
            } else {
                selectedItems.totalSize()
            }
            val bufferSpace = requiredSize + BUFFER_MARGIN_BYTES

            // The space check runs before the empty check, so an empty selection still reports
            // NotEnoughSpace when free space is at most the margin. Selecting 1 GiB needs free
            // space strictly above 1 GiB plus 268,435,456 bytes.
            if (bufferSpace >= destination.freeSpace) {
                flow.postValue(NotEnoughSpace)
                return
            }

            if (selectedItems.isEmpty()) {
                flow.postValue(fetchSource)
                return
            }

            val downloadPath = TransferFileUtils.resolveDestination(downloadDestination, destination, selectedItems)
            // FileReady is posted before the link is requested, so observers may see LinkExpired
            // or Failed after it.
            flow.postValue(FileReady(downloadPath.absolutePath, shouldOverwrite, null))
            val response = (dataSource as TransferDownloader).startTransferDownload(
                transferDetails,
                selectedItems,
                password
            ) as TransferDownload

            // Compares counts only, not which files were chosen.
            val hasAccessToAllFiles = selectedItems.size == transfer.files.size

            val job = downloader.download(
                transfer,
                response.directLink,
                downloadPath,
                flow,
                fetchSource,
                selectedItems,
                transfer.isLinkTransfer(),
                hasAccessToAllFiles,
                shouldOverwrite,
                includeMetadata,
            )
            // Starts the returned job and suspends until it completes. Exceptions other than the
            // two caught below propagate to the caller.
            job.start()
            job.await()
        } catch (e: ExpiredLinkException) {
            flow.postValue(LinkExpired)
        } catch (e: DownloadException) {
            flow.postValue(Failed)
        }
    }

    private fun List<TransferFileUIModel>.totalSize(): Long = sumOf { it.fileItem.size }

    companion object {
        /**
         * 256 MiB, that is 268,435,456 bytes of headroom kept free beyond the files' own size.
         */
        private const val BUFFER_MARGIN_BYTES = 256 * 1024 * 1024L
    }
}
