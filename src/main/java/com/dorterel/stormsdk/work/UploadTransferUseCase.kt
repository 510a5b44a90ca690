package com.dorterel.stormsdk.work

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dorterel.stormsdk.models.EmailTransferData
import com.dorterel.stormsdk.models.LinkTransferData
import java.util.UUID
import uploaddata.UploadDataHolder

/**
 * Sends picked files as a link or an e-mail transfer: the upload workers run one after another
 * (create the transfer, preflight, announce and upload the blocks, batch, finalise), sharing
 * [UploadDataHolder]. One upload runs at a time; a new one replaces it.
 */
class UploadTransferUseCase(private val context: Context, private val uploadDataHolder: UploadDataHolder) {

    /** Returns the id of the last step (finalise), whose end is the end of the upload. */
    fun sendLink(data: LinkTransferData): UUID {
        reset()
        uploadDataHolder.linkTransferData = data
        return enqueue(CreateLinkTransferWorker::class.java)
    }

    fun sendEmail(data: EmailTransferData): UUID {
        reset()
        uploadDataHolder.emailTransferData = data
        return enqueue(CreateEmailTransferWorker::class.java)
    }

    private fun reset() {
        uploadDataHolder.linkTransferData = null
        uploadDataHolder.emailTransferData = null
        uploadDataHolder.uploadData = null
        uploadDataHolder.finalisedData = null
        uploadDataHolder.progress.value = 0L
    }

    private fun enqueue(createTransfer: Class<out ListenableWorker>): UUID {
        val finalise = request(FinaliseWorker::class.java)
        WorkManager.getInstance(context)
            .beginUniqueWork(UPLOAD_WORK_NAME, ExistingWorkPolicy.REPLACE, request(createTransfer))
            .then(request(PreflightWorker::class.java))
            .then(request(AnnounceUploadWorker::class.java))
            .then(request(BatchWorker::class.java))
            .then(finalise)
            .enqueue()
        return finalise.id
    }

    private fun request(worker: Class<out ListenableWorker>) =
        OneTimeWorkRequest.Builder(worker).addTag(UPLOAD_WORK_NAME).build()

    companion object {
        const val UPLOAD_WORK_NAME = "storm_upload"
    }
}
