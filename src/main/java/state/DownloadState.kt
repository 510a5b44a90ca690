package state

import com.dorterel.transfer.core.models.Transfer
import java.io.File

/** What a download shows its observers (DownloadTransferWorker posts these). */
interface DownloadState

/** The state a download ends in once its file is written; the caller of DownloadEnqueuer chooses it. */
interface SuccessState : DownloadState

/** Progress (percent) of the download of a transfer's files into downloadFile. */
data class DownloadInProgress(
    val transfer: Transfer,
    val downloadFile: File,
    val filesCount: Int,
    val progress: Int,
) : DownloadState

object DownloadCancelled : DownloadState

object DownloadFailed : DownloadState

object DownloadInterrupted : DownloadState

object DownloadRequestFailed : DownloadState
