/*
 * Runs one transfer download as a background coroutine job: it reads every input from a shared
 * data holder, streams the file through the repository, optionally unzips it, then sends analytics
 * and posts a final state. Progress and outcome reach observers through the holder's LiveData, and
 * progress can also go to a foreground notification. A cancellation callback keyed by the download
 * file's absolute path is registered first and removed on success or after any caught exception,
 * and while it exists a second worker for the same path returns at once. A tracing span is opened
 * at the start and either finished or given an error when the download ends.
 */
package com.dorterel.downloadsdk.work

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dorterel.downloadsdk.analytics.amplitude.TransferDownloadedEvent
import com.dorterel.transfer.R
import com.dorterel.transfer.core.models.Transfer
import com.dorterel.transfer.core.storm.models.NotificationParameters
import com.dorterel.transfer.core.utils.TransferFileUtils
import events.DownloadEventValues
import java.io.File
import java.util.concurrent.CancellationException
import state.DownloadCancelled
import state.DownloadFailed
import state.DownloadInProgress
import state.DownloadInterrupted
import state.DownloadRequestFailed
import state.DownloadState
import errors.DownloadCancelledException
import errors.DownloadInterruptedException
import errors.DownloadRequestException
import download.DownloadTransferDataHolder
import analytics.AnalyticsManager
import app.tracing.TransferPhase
import app.tracing.SpanTracker
import app.tags.BooleanSpanTag
import app.tags.IntSpanTag
import app.tags.LongSpanTag
import xt.Logger2
import app.download.TransferRepository
import app.transfer.download.TransferDownloadedAnalyticsUseCase
import notification.ForegroundNotificationManager

/**
 * This is a worker class responsible for downloading a transfer and its files.
 */
class DownloadTransferWorker(
    val downloadTransferDataHolder: DownloadTransferDataHolder,
    val transferRepository: TransferRepository,
    val fileUtils: TransferFileUtils,
    val transferDownloadedAnalyticsUseCase: TransferDownloadedAnalyticsUseCase,
    val foregroundNotificationManager: ForegroundNotificationManager,
    val datadogTracing: SpanTracker,
    val analyticsManager: AnalyticsManager,
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    /**
     * Built once from string resources in init and passed to every progress notification call.
     */
    val notificationParameters: NotificationParameters
    var retryCount = 0

    init {
        notificationParameters = NotificationParameters(
            R.string.download_notifications_title,
            R.string.download_notifications_channel_name,
            R.string.download_notifications_channel_description
        )
    }

    override suspend fun doWork(): Result {
        // Nothing to do when a worker is already registered for this download path
        val downloadPath = downloadTransferDataHolder.downloadFile?.absolutePath.orEmpty()
        // Returning success means the job counts as finished; no state is posted, so observers
        // only see updates from the worker that registered first.
        if (downloadTransferDataHolder.workerCancellationCallbacks.containsKey(downloadPath)) {
            return Result.success()
        }

        // Registered before the inputs are checked, so a stop request reaches onStopped even while
        // the worker is still setting up.
        downloadTransferDataHolder.registerWorkerCancellationCallback(downloadPath) { onStopped() }
        datadogTracing.startSpan(TransferPhase.TRANSFER_DOWNLOADING, emptyList())
        retryCount = 0

        // Declared outside the try so the catch blocks can post a failure state; if the holder has
        // no LiveData it stays null and those posts are skipped.
        var downloadState: MutableLiveData<DownloadState>? = null
        try {
            // Each checkNotNull throws IllegalStateException for a missing input, which lands in
            // the branch that records an error and posts DownloadFailed.
            downloadState = checkNotNull(downloadTransferDataHolder.downloadState)
            val transfer: Transfer = checkNotNull(downloadTransferDataHolder.transfer)
            val files = checkNotNull(downloadTransferDataHolder.files)
            val downloadUrl = checkNotNull(downloadTransferDataHolder.downloadUrl)
            val downloadFile = checkNotNull(downloadTransferDataHolder.downloadFile)
            val downloadDefinition = checkNotNull(downloadTransferDataHolder.completedState)

            val filesCount = files.size
            val shouldUnzip = checkNotNull(downloadTransferDataHolder.shouldUnzip)
            val shouldZip = checkNotNull(downloadTransferDataHolder.shouldZip)
            val isPartialDownload = checkNotNull(downloadTransferDataHolder.isPartialDownload)
            val showProgressNotification = checkNotNull(downloadTransferDataHolder.showProgressNotification)
            trackTransferDownloading(transfer)
            // postValue is used because, unlike setValue, it may be called from a background
            // thread.
            transferRepository.downloadToFile(downloadUrl, downloadFile) { progress ->
                // Forwards the download progress to observers and, if enabled, to the foreground notification
                downloadState?.postValue(DownloadInProgress(transfer, downloadFile, filesCount, progress))
                if (showProgressNotification) {
                    foregroundNotificationManager.showProgress(this, notificationParameters, progress)
                }
            }
            // Unzips only when requested, the path ends in .zip and there is more than one file; a
            // one-file transfer with shouldUnzip set stays as downloaded.
            if (shouldUnzip && downloadFile.isZipFile() && filesCount > 1) {
                fileUtils.unzip(downloadFile)
            }
            trackDownloadEvent(filesCount, shouldUnzip, shouldZip)
            transferDownloadedAnalyticsUseCase.trackDownload(transfer, files, shouldZip, isPartialDownload)

            // The span is finished before the completed state is posted.
            datadogTracing.finishSpan(TransferPhase.TRANSFER_DOWNLOADING)
            downloadState.postValue(downloadDefinition)
            // Needed here because the return below skips the unregister after the catch blocks.
            downloadTransferDataHolder.unregisterWorkerCancellationCallback(downloadPath)
            return Result.success()
        } catch (ex: DownloadCancelledException) {
            // Cancellation finishes the span normally instead of recording an error.
            datadogTracing.finishSpan(TransferPhase.TRANSFER_DOWNLOADING)
            Logger2.error(ex, "Failed to download the transfer")
            downloadState?.postValue(DownloadCancelled)
        } catch (ex: CancellationException) {
            datadogTracing.finishSpan(TransferPhase.TRANSFER_DOWNLOADING)
            Logger2.error(ex, "Failed to download the transfer")
            downloadState?.postValue(DownloadCancelled)
        } catch (ex: DownloadRequestException) {
            datadogTracing.recordError(TransferPhase.TRANSFER_DOWNLOADING, ex)
            Logger2.error(ex, "Failed to download the transfer")
            downloadState?.postValue(DownloadRequestFailed)
        } catch (ex: DownloadInterruptedException) {
            // Interruption is traced like cancellation rather than as an error.
            datadogTracing.finishSpan(TransferPhase.TRANSFER_DOWNLOADING)
            Logger2.error(ex, "Failed to download the transfer")
            downloadState?.postValue(DownloadInterrupted)
        } catch (ex: IllegalStateException) {
            datadogTracing.recordError(TransferPhase.TRANSFER_DOWNLOADING, ex)
            Logger2.error(ex, "Failed to download the transfer")
            downloadState?.postValue(DownloadFailed)
        } catch (ex: Exception) {
            datadogTracing.recordError(TransferPhase.TRANSFER_DOWNLOADING, ex)
            Logger2.error(ex, "Failed to download the transfer")
            downloadState?.postValue(DownloadFailed)
        }
        // Reached after every caught exception, none of which returns early.
        downloadTransferDataHolder.unregisterWorkerCancellationCallback(downloadPath)

        // Every caught failure returns failure, never retry.
        return Result.failure()
    }

    fun trackDownloadEvent(filesCount: Int, shouldUnzip: Boolean, shouldZip: Boolean) {
        // Codes as mapped here: shouldUnzip true gives unzipped 1, false gives 2; shouldZip true
        // gives source 2, false gives 1.
        val unzipped = if (shouldUnzip) 1 else 2
        val downloadSource = if (shouldZip) 2 else 1

        analyticsManager.track(
            TransferDownloadedEvent(
                DownloadEventValues.downloadSource(downloadSource),
                DownloadEventValues.unzipped(unzipped),
                filesCount
            )
        )
    }

    fun trackTransferDownloading(transfer: Transfer) {
        val tags = listOf(
            BooleanSpanTag("password_protected", transfer.passwordProtected),
            IntSpanTag("number_of_files", transfer.files.size),
            LongSpanTag("download_size", transfer.size)
        )
        datadogTracing.addTags(TransferPhase.TRANSFER_DOWNLOADING, tags)
    }

    fun File.isZipFile(): Boolean {
        // The suffix check is case-sensitive, so a path ending in ".ZIP" returns false.
        return this.absolutePath.endsWith(".zip")
    }

}
