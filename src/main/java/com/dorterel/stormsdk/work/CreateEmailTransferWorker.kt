/*
 * Creates an email transfer on the Storm API from a WorkManager coroutine worker, using the email
 * data that must already be in UploadDataHolder. doWork checks the held data, turns the files into
 * file infos and then into request file bodies, traces the request size, stamps the start time and
 * sends the request. A successful response with a body is handed, together with the file infos, to
 * WriteFilesToDataStoreUseCase. Every other response is traced as an error.
 */
package com.dorterel.stormsdk.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.dorterel.stormsdk.api.adapter.StormResponse
import com.dorterel.stormsdk.api.requests.TransferEmailBody
import trace.events.EmailTransferTraceEvent as CreateEmailTransferTrace
import trace.events.ErrorTraceEvent as TransferErrorTrace
import trace.events.TraceSink as StormWorkerTracer
import stormapi.StormAuthApi
import usecase.WriteFilesToDataStoreUseCase
import filechunks.FileChunkStore as StormFileUtil
import validation.EmailValidator
import helpers.failure
import helpers.toFileBody
import java.util.Date
import uploaddata.UploadDataHolder

public class CreateEmailTransferWorker(
    private val stormAuthApi: StormAuthApi,
    private val uploadDataHolder: UploadDataHolder,
    private val writeFilesToDataStoreUseCase: WriteFilesToDataStoreUseCase,
    private val stormFileUtil: StormFileUtil,
    private val stormWorkerTracer: StormWorkerTracer,
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // If the holder has no email data, error throws an IllegalStateException carrying the
        // failure text instead of returning a Result; the two checks below throw the same way.
        val uploadData = uploadDataHolder.emailTransferData ?: error(failure(null).toString())

        check(uploadData.files.isNotEmpty()) {
            failure("Empty files to send").toString()
        }

        check(EmailValidator.EMAIL_PATTERN.matcher(uploadData.senderEmail).matches()) {
            failure("Not a valid sender email").toString()
        }

        // runCatching turns any exception from buildFileInfos into null. A read error and an empty
        // list therefore both stop at the next check with the same message, and that check also
        // smart-casts fileInfos to non-null for the code below.
        val fileInfos = kotlin.runCatching {
            stormFileUtil.buildFileInfos(uploadData.files)
        }.getOrNull()

        check(!fileInfos.isNullOrEmpty()) {
            failure("Empty files to send after extracting file info.").toString()
        }

        val fileBody = fileInfos.map { it.toFileBody() }

        val transferEmailBody = TransferEmailBody(
            files = fileBody,
            recipients = uploadData.recipients,
            message = uploadData.message,
            displayName = uploadData.title,
            from = uploadData.senderEmail,
            password = uploadData.password,
            expireAfter = uploadData.expiration,
            requiresStorm = true,
            blockSize = 15728640
        )

        // Reports the file count, the fixed block size and the total bytes; for example, files of
        // 10 and 5 bytes trace a count of 2 and a total of 15.
        stormWorkerTracer.trace(
            CreateEmailTransferTrace(
                transferEmailBody.files.count(),
                transferEmailBody.blockSize,
                transferEmailBody.files.sumOf { it.size }
            )
        )

        uploadDataHolder.transferStartTime = Date()

        return when (val response = stormAuthApi.createEmailTransfer(transferEmailBody)) {
            is StormResponse.Success -> {
                // A success without a body is traced with a null error and then thrown, so
                // WriteFilesToDataStoreUseCase only ever receives a non-null entity.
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
