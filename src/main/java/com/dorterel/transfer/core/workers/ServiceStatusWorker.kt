/*
 * WorkManager job that refreshes the service status through the repository and reports success
 * once that call returns; exceptions are not caught here.
 */
package com.dorterel.transfer.core.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.repository.ServiceStatusRepository

class ServiceStatusWorker(
    context: Context,
    params: WorkerParameters,
    private val serviceStatusRepository: ServiceStatusRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        serviceStatusRepository.refreshStatus()
        return Result.success()
    }
}
