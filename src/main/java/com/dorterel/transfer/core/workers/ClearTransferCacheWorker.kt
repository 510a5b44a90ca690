package com.dorterel.transfer.core.workers

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import ut.AppComponent
import java.util.concurrent.TimeUnit

/**
 * Deletes cached transfer files older than [MAX_CACHE_AGE_MS] from the "transfer_" folders
 * in the app's files directory and removes folders that end up empty.
 */
class ClearTransferCacheWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : Worker(appContext, workerParams) {

    private val cacheClock = AppComponent()

    override fun doWork(): Result {
        val folderWithTransferCache =
            applicationContext.filesDir

        folderWithTransferCache.listFiles()?.forEach { folder ->
            if (folder.isDirectory && folder.name.startsWith("transfer_")) {
                // A null listing is skipped, so that folder's files stay in place.
                folder.listFiles()?.forEach { file ->
                    if (cacheClock.currentTimeMillis() - file.lastModified() > MAX_CACHE_AGE_MS) {
                        // delete files only when (currentTime - lastModified > MAX_CACHE_AGE_MS)
                        file.delete()
                    }
                }

                if (folder.listFiles()?.isEmpty() == true) {
                    // If after the iteration the folder is empty we delete it;
                    // listFiles() can return null, so that case is left alone
                    folder.delete()
                }
            }
        }
        // Always success; a failed delete is ignored and retried only on a later run.
        return Result.success()
    }

    companion object {
        /**
         * 10 days is 864,000,000 ms; a file must be strictly older than this to be deleted.
         */
        val MAX_CACHE_AGE_MS = TimeUnit.MILLISECONDS.convert(10, TimeUnit.DAYS)
    }
}
