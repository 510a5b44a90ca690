/*
 * Prepares a chunked upload and announces it to the storage service before any bytes are sent. It
 * splits each file in the shared UploadDataHolder into fixed-size chunks and writes the chunked
 * list back into the holder. It then reads the upload token from the holder, takes the preflight
 * batch URL from a claim in that token, and posts one item per file listing its chunk sizes. The
 * response type is mapped to a WorkManager success or failure, and each failure kind also sends an
 * error trace event.
 */
package com.dorterel.stormsdk.work

import network.StormUploadApi
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import trace.events.ErrorTraceEvent
import trace.events.UpdateTraceEvent
import trace.events.TraceSink
import com.dorterel.stormsdk.api.adapter.StormResponse
import com.dorterel.stormsdk.api.requests.BlockBody
import com.dorterel.stormsdk.api.requests.PreflightBody
import com.dorterel.stormsdk.api.requests.PreflightItemBody
import com.dorterel.stormsdk.models.FileChunk
import com.dorterel.stormsdk.models.FileForUpload
import usecase.FileUseCase
import helpers.failure as failureResult
import kotlin.math.ceil
import storm.StormDecoder
import uploaddata.UploadDataHolder

internal class PreflightWorker(
  val stormUploadApi: StormUploadApi,
  val uploadDataHolder: UploadDataHolder,
  val fileUseCase: FileUseCase,
  val stormDecoder: StormDecoder,
  val stormWorkerTracer: TraceSink,
  context: Context,
  params: WorkerParameters
) : CoroutineWorker(
  context,
  params
) {

  override suspend fun doWork(): Result {

    // Split every file into chunks of 15728640 bytes, the last chunk holds the remainder
    val uploadData = uploadDataHolder.uploadData
    val chunkedFiles = uploadData?.filesForUpload?.map { fileForUpload ->
      val (filePath, fileInfo) = fileForUpload
      // A missing file info traces an error and then throws IllegalStateException; the same
      // pattern guards the token, chunk lists and block list below.
      checkNotNull(fileInfo) {
        traceError(null)
        failureResult(null)
      }
      val size = fileInfo.size
      // Example: a 40000000-byte file gives ceil(2.54) = 3 chunks of 15728640, 15728640 and
      // 8542720 bytes at offsets 0, 15728640 and 31457280, while a 0-byte file gives no chunks at
      // all.
      val chunkCount = ceil(size / 15728640.0).toInt()
      val chunks = ArrayList<FileChunk>(chunkCount)
      var offset = 0L
      for (index in 1..chunkCount) {
        val chunkSize =
          if (index == chunkCount) (size - (chunkCount - 1).toLong() * 15728640).toInt() else 15728640
        chunks.add(FileChunk(chunkSize, offset))
        offset += chunkSize
      }
      FileForUpload(filePath, fileInfo, chunks)
    }
    // The chunked copy is written back only when upload data exists, so the reads below see the
    // chunked files.
    uploadData?.copy(filesForUpload = chunkedFiles)?.let { uploadDataHolder.uploadData = it }

    val uploadJwt = checkNotNull(uploadDataHolder.uploadData?.stormUploadToken) {
      traceError(null)
      failureResult(null)
    }

    val batchUrl = stormDecoder.getClaim(uploadJwt, "storm.preflight_batch_url")

    val blockObjects =
      uploadDataHolder.uploadData?.filesForUpload?.map { fileForUpload ->
        val fileChunks = checkNotNull(fileForUpload.chunks) {
          traceError(null)
          failureResult(null)
        }
        // The unique name is preferred, then the name, then "/" when file info is absent.
        val fileName = fileForUpload.fileInfo?.let { it.uniqueName ?: it.name } ?: "/"
        PreflightItemBody(
          fileChunks.map { BlockBody(it.size) },
          "file",
          fileName
        )
      }

    checkNotNull(blockObjects) {
      traceError(null)
      failureResult(null)
    }

    stormWorkerTracer.trace(UpdateTraceEvent(0.0, blockObjects.toString(), 0, 5))

    // Only ApiError passes a message, the one from its body, to the failure result; unknown and
    // network errors give a null message.
    return when (val apiResponse = stormUploadApi.preflightRequest(batchUrl, "Bearer " + uploadJwt, PreflightBody(blockObjects))) {
      is StormResponse.UnknownError -> {
        traceError(apiResponse.error)
        failureResult(null)
      }
      is StormResponse.NetworkError -> {
        traceError(apiResponse.error)
        failureResult(null)
      }
      is StormResponse.ApiError -> {
        traceError(apiResponse.error)
        failureResult(apiResponse.body?.message)
      }
      is StormResponse.Success -> Result.success()
    }
  }

  fun traceError(error: Throwable?) {
    stormWorkerTracer.trace(ErrorTraceEvent(error))
  }
}
