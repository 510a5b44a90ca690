/*
 * Submits the uploaded files' block ids as one batch to the create-batch URL taken from the upload
 * token, and retries while the server answers 425. The Retry-After header sets the wait before
 * each next step. The final status decides the result: 200 records the transfer speed and
 * succeeds, an exhausted 425 becomes 499 and fails through errorResponse, and any other code fails
 * plainly. Each outcome is traced.
 */
package com.dorterel.stormsdk.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dorterel.stormsdk.api.requests.SpliceBody
import com.dorterel.stormsdk.api.requests.SpliceItem
import kotlinx.coroutines.delay
import network.StormUploadApi
import storm.StormDecoder
import uploaddata.UploadDataHolder
import helpers.failure as errorResponse
import trace.events.ErrorTraceEvent
import trace.events.TraceSink
import trace.events.UpdateTraceEvent
import java.util.Date
import java.util.concurrent.TimeUnit

internal class BatchWorker(
    private val stormUploadApi: StormUploadApi,
    private val uploadDataHolder: UploadDataHolder,
    private val stormDecoder: StormDecoder,
    private val stormWorkerTracer: TraceSink,
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val uploadData = uploadDataHolder.uploadData
        val uploadToken = checkNotNull(uploadData?.stormUploadToken)

        val createBatchUrl = stormDecoder.getClaim(uploadToken, "storm.create_batch_url")

        // Each file becomes a file item named by its uniqueName, falling back to its name. A
        // missing file list traces an error and throws.
        val body = SpliceBody(
            items = uploadData?.filesForUpload?.map {
                SpliceItem(
                    blockIds = checkNotNull(it.blockIds),
                    itemType = "file",
                    path = it.fileInfo?.uniqueName ?: it.fileInfo?.name
                        .toString()
                )
            } ?: error(traceError())
        )

        var response = stormUploadApi.createBatch(createBatchUrl, "Bearer $uploadToken", body)
        var retryCount = 5

        do {
            // Retry-After is read as seconds and may be fractional: "1.5" becomes 1 s, or 1000 ms.
            // Without the header the wait is 2 s.
            val retryAfter = response.headers()["Retry-After"]?.toDouble()?.toLong() ?: 2L
            val time = TimeUnit.MILLISECONDS.convert(retryAfter, TimeUnit.SECONDS)

            // 499 marks that all retries are used up
            val statusCode = response.raw().code.let {
                // The count drops before the check. That allows the first call plus four retries,
                // and a fifth 425 becomes 499.
                retryCount--
                if (retryCount == 0 && it == 425) 499 else it
            }

            // The wait runs on every pass, including the one that ends with a return.
            delay(time)
            if (statusCode == 425 && retryCount > 0) {
                response = stormUploadApi.createBatch(createBatchUrl, "Bearer $uploadToken", body)
            } else {
                return when (statusCode) {
                    // Speed is bytes per whole elapsed second since transferStartTime. For
                    // example, 10,000,000 bytes over 4,500 ms divides by 4 and gives 2,500,000.
                    // With no start time or a zero size it is 0.0.
                    200 -> {
                        val t = uploadDataHolder.transferStartTime
                        val speed = t?.let {
                            val files = uploadDataHolder.uploadData?.filesForUpload
                            val size = files?.sumOf { it.fileInfo?.size ?: 0L } ?: 0L

                            if (size != 0L) {
                                (size.toDouble() / ((Date().time - t.time) / 1000))
                            } else null
                        } ?: 0.0

                        stormWorkerTracer.trace(UpdateTraceEvent(speed, "", retryCount, 2))
                        Result.success()
                    }

                    499 -> {
                        stormWorkerTracer.trace(UpdateTraceEvent(0.0, "", retryCount, 3))
                        traceError()
                        errorResponse("499")
                    }

                    else -> {
                        traceError()
                        Result.failure()
                    }
                }
            }
        } while (true)
    }

    private fun traceError() {
        stormWorkerTracer.trace(ErrorTraceEvent(null))
    }
}
