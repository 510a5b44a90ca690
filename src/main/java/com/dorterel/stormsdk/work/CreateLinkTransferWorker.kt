/*
 * Creates a link transfer on the Storm API from a WorkManager coroutine worker, using the link
 * data held in UploadDataHolder. It runs the same steps as the email worker: check the files,
 * build file infos and bodies, trace the request size, stamp the start time, send, and store the
 * result. It differs in that no recipients or sender are sent, so there is no email check.
 */
package com.dorterel.stormsdk.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.dorterel.stormsdk.api.adapter.StormResponse
import com.dorterel.stormsdk.api.requests.TransferLinkBody
import trace.events.LinkTransferTraceEvent as CreateLinkTransferTrace
import trace.events.ErrorTraceEvent as TransferErrorTrace
import trace.events.TraceSink as StormWorkerTracer
import stormapi.StormAuthApi
import usecase.WriteFilesToDataStoreUseCase
import filechunks.FileChunkStore as StormFileUtil
import helpers.failure
import helpers.toFileBody
import java.util.Date
import uploaddata.UploadDataHolder

/**
 * The default WorkManager factory only calls a (Context, WorkerParameters) constructor, so this
 * worker needs a WorkerFactory that supplies the API, the holder, the use case, the file store and
 * the tracer.
 */
public class CreateLinkTransferWorker(
    private val stormAuthApi: StormAuthApi,
    private val uploadDataHolder: UploadDataHolder,
    private val writeFilesToDataStoreUseCase: WriteFilesToDataStoreUseCase,
    private val stormFileUtil: StormFileUtil,
    private val stormWorkerTracer: StormWorkerTracer,
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val linkTransferData = uploadDataHolder.linkTransferData ?: error(failure(null).toString())

        check(linkTransferData.files.isNotEmpty()) {
            failure("Empty files to send").toString()
        }

        val fileInfos = kotlin.runCatching {
            stormFileUtil.buildFileInfos(linkTransferData.files)
        }.getOrNull()

        check(!fileInfos.isNullOrEmpty()) {
            failure("Empty files to send after extracting file info.").toString()
        }

        val fileBody = fileInfos.map { it.toFileBody() }

        val transferLinkBody = TransferLinkBody(
            files = fileBody,
            message = linkTransferData.message,
            displayName = linkTransferData.title,
            password = linkTransferData.password,
            expireAfter = linkTransferData.expiration,
            requiresStorm = true,
            blockSize = 15728640
        )

        stormWorkerTracer.trace(
            CreateLinkTransferTrace(
                transferLinkBody.files.count(),
                transferLinkBody.blockSize,
                transferLinkBody.files.sumOf { it.size }
            )
        )

        // The start time is set before the request, so it stays recorded even when the call below
        // fails.
        uploadDataHolder.transferStartTime = Date()

        // Only an ApiError passes the server's message into failure. Network and unknown errors
        // pass null, and each of these three branches traces its own error object before
        // returning.
        return when (val response = stormAuthApi.createLinkTransfer(transferLinkBody)) {
            is StormResponse.Success -> {
                response.body?.let {
                    writeFilesToDataStoreUseCase.write(it, fileInfos)
                    Result.success()
                } ?: run {
                    stormWorkerTracer.trace(TransferErrorTrace(null))
                    error(failure(null).toString())
                }
            }
            is StormResponse.ApiError -> failure(response.body?.message).also {
                stormWorkerTracer.trace(TransferErrorTrace(response.error))
            }
            is StormResponse.NetworkError -> failure(null).also {
                stormWorkerTracer.trace(TransferErrorTrace(response.error))
            }
            is StormResponse.UnknownError -> failure(null).also {
                stormWorkerTracer.trace(TransferErrorTrace(response.error))
            }
        }
    }
}
