package downloader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dorterel.transfer.core.models.Transfer
import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel
import download.DownloadEnqueuer
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import state.DownloadInProgress
import state.DownloadState
import state.SuccessState
import states.FetchSource

/**
 * Downloads a transfer's files with DownloadTransferWorker (through DownloadEnqueuer); the
 * worker's states are posted to [downloadState].
 */
class FileDownloader(private val downloadEnqueuer: DownloadEnqueuer) {
    val downloadState = MutableLiveData<DownloadState>()

    /** The state a finished download ends in. */
    object Downloaded : SuccessState

    /** A job that, once started, enqueues the download and completes with its last state. */
    @Suppress("LongParameterList", "UNUSED_PARAMETER")
    fun download(
        transfer: Transfer,
        directLink: String,
        downloadPath: File,
        flow: MutableLiveData<FetchSource>,
        fetchSource: FetchSource,
        items: List<TransferFileUIModel>,
        isLinkTransfer: Boolean,
        hasAccessToAllFiles: Boolean,
        shouldOverwrite: Boolean,
        includeMetadata: Boolean,
    ): Deferred<DownloadState> = GlobalScope.async(Dispatchers.Main, CoroutineStart.LAZY) {
        suspendCancellableCoroutine { continuation ->
            // The last download's state, handed over as soon as the observer is added, is skipped
            var enqueued = false
            val observer = object : Observer<DownloadState> {
                override fun onChanged(value: DownloadState) {
                    if (!enqueued || value is DownloadInProgress) return
                    downloadState.removeObserver(this)
                    if (continuation.isActive) continuation.resume(value)
                }
            }
            downloadState.observeForever(observer)
            enqueued = true
            downloadEnqueuer.enqueue(
                transfer, directLink, downloadPath, downloadState, Downloaded, items,
                true, items.size > 1, !hasAccessToAllFiles, true,
            )
        }
    }
}
