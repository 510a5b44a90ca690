/*
 * Finalises the current transfer on the Storm API, taking its id from UploadDataHolder.uploadData.
 * The worker calls finalizeTransfer, and while the server keeps answering 425 it waits and calls
 * again, up to a fixed number of tries. A successful response's body is stored in finalisedData.
 * Only a final status of exactly 200 returns success; every other outcome traces an error and
 * returns failure.
 */
package com.dorterel.stormsdk.work

import android.content.Context
import android.content.res.Resources
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.dorterel.stormsdk.api.adapter.StormResponse
import com.dorterel.stormsdk.api.requests.FinalizeTransferBody
import com.dorterel.stormsdk.api.response.FinaliseEntity
import trace.events.IdleTraceEvent
import trace.events.ErrorTraceEvent as TransferErrorTrace
import trace.events.TraceSink as StormWorkerTracer
import stormapi.StormAuthApi
import helpers.failure
import kotlinx.coroutines.delay
import uploaddata.UploadDataHolder
import java.util.concurrent.TimeUnit

public class FinaliseWorker(
    private val stormAuthApi: StormAuthApi,
    private val uploadDataHolder: UploadDataHolder,
    private val stormWorkerTracer: StormWorkerTracer,
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Trace for a server that always answers 425: retryCount goes 5, 4, 3, 2, 1, 0 with a
        // one-second delay each time. That makes five calls in total, and the last delay is
        // followed by no further call.
        var retryCount = 5

        // A missing upload data or transfer id is traced and then thrown with error, not returned
        // as a failure Result.
        val transferId = uploadDataHolder.uploadData?.transferId ?: kotlin.run {
            failure("Transfer id invalid for finalise")
            stormWorkerTracer.trace(TransferErrorTrace(Resources.NotFoundException("Transfer id invalid for finalise")))
            error("Transfer id invalid for finalise")
        }

        // The status starts at 425, so an ApiError 425, which leaves it untouched, keeps the loop
        // going. A success overwrites it with the response code, and running out of retries sets
        // it to 499.
        var statusCode = 425

        var response = stormAuthApi.finalizeTransfer(
            transferId = transferId,
            finalizeTransferBody = FinalizeTransferBody()
        )

        // Retry while the server answers 425 (Too Early), waiting one second between attempts;
        // any other failure ends the loop with the status 499.
        docBlock@do {
            when (response) {
                is StormResponse.Success<FinaliseEntity> -> {
                    statusCode = response.code
                    uploadDataHolder.finalisedData = response.body
                }
                is StormResponse.ApiError -> when (response.code) {
                    425 -> {
                        delay(TimeUnit.MILLISECONDS.convert(1L, TimeUnit.SECONDS))
                        --retryCount
                    }
                    else -> retryCount = 0
                }
                is StormResponse.NetworkError -> retryCount = 0
                is StormResponse.UnknownError -> retryCount = 0
            }

            if (retryCount == 0) {
                statusCode = 499
            }

            if (statusCode != 425 || retryCount <= 0) {
                break@docBlock
            } else {
                response = stormAuthApi.finalizeTransfer(
                    transferId = transferId,
                    finalizeTransferBody = FinalizeTransferBody()
                )
            }
        } while (true)

        // Only an exact 200 counts. A success with another code has still stored its body in
        // finalisedData but returns failure.
        return if (statusCode == 200) {
            stormWorkerTracer.trace(IdleTraceEvent.INSTANCE)
            Result.success()
        } else {
            stormWorkerTracer.trace(TransferErrorTrace(null))
            Result.failure()
        }
    }
}
