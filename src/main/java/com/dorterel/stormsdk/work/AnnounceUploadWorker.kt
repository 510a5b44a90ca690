/*
 * Uploads each file of the shared upload data in chunks to presigned block URLs and records the
 * block ids on each file. doWork runs up to concurrentFileUploadValue files at once through
 * prepareUploadChunks. That method has fileUseCase build each chunk, announces the chunk to get
 * its target blocks, and hands it to announceAndUploadChunk. That step re-announces a chunk whose
 * deadline is near, then uploads it to each block. Progress bytes and the notification percent are
 * shared by all uploads and updated under a lock, and any failed announce or upload clears the
 * chunk folders and throws.
 */
package com.dorterel.stormsdk.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dorterel.stormsdk.api.adapter.StormResponse
import com.dorterel.stormsdk.api.requests.AnnounceBlockBody
import com.dorterel.stormsdk.api.requests.AnnounceBody
import com.dorterel.stormsdk.api.response.BlockEntity
import com.dorterel.stormsdk.models.FileChunk
import com.dorterel.stormsdk.models.FileForUpload
import com.dorterel.transfer.core.utils.DependencyHolder as CoroutineDispatchers
import filechunks.FileChunkStore
import filechunks.StormNotificationManager
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withContext
import network.StormUploadApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.time.Instant
import storm.StormDecoder
import uploaddata.UploadDataHolder
import trace.events.ErrorTraceEvent
import trace.events.TraceSink
import usecase.FileUseCase

internal class AnnounceUploadWorker(
    private val stormUploadApi: StormUploadApi,
    private val uploadDataHolder: UploadDataHolder,
    private val fileUseCase: FileUseCase,
    private val stormDecoder: StormDecoder,
    private val stormFileUtil: FileChunkStore,
    private val stormWorkerTracer: TraceSink,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val stormNotificationManager: StormNotificationManager,
    private val concurrentFileUploadValue: Int,
    private val concurrentChunkUploadValue: Int,
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    /**
     * Last whole percent shown in the foreground notification. It is read and written only inside
     * the synchronized updateProgress, so a notification goes out only when the rounded value
     * changes.
     */
    private var lastProgress: Int = 0

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val uploadData = checkNotNull(uploadDataHolder.uploadData)
        val filesForUpload = checkNotNull(uploadData.filesForUpload)
        // Files without fileInfo add 0 to the total used as the progress denominator.
        val totalSize = filesForUpload.sumOf { it.fileInfo?.size ?: 0L }

        // flatMapMerge emits files as they finish, so uploadedFiles follows completion order, not
        // input order.
        val uploadedFiles = filesForUpload.asFlow()
            .flatMapMerge(concurrency = concurrentFileUploadValue) { file ->
                flow { emit(prepareUploadChunks(file, totalSize)) }
            }
            .toList()

        // Replaces the holder's file list so that BatchWorker reads the copies that carry
        // blockIds.
        uploadDataHolder.uploadData = uploadData.copy(filesForUpload = uploadedFiles)
        Result.success()
    }

    /** Uploads the chunk to its blocks, or to new ones when it is re-announced, and returns the blocks used. */
    private suspend fun announceAndUploadChunk(
        chunk: Pair<FileChunk, List<BlockEntity>>,
        totalSize: Long,
    ): List<BlockEntity> {
        val (fileChunk, blocks) = chunk
        // Example: announced at time T with mustUploadInSeconds 60, the block's deadline is T+60s,
        // so from T+50s on the chunk counts as expiring.
        val expiring = blocks.any { block ->
            val mustUploadTime = Instant.ofEpochMilli(fileChunk.announcedTime)
                .plusSeconds(block.mustUploadInSeconds.toLong())

            // re-announce when less than 10 seconds are left before the block must be uploaded
            Instant.now().toEpochMilli() >= mustUploadTime.toEpochMilli() - 10_000
        }
        // A re-announce returns fresh blocks and a new announcedTime; otherwise the original pair
        // is kept. The blocks are then uploaded one after another.
        val (current, currentBlocks) = if (expiring) announceChunk(fileChunk) else chunk
        currentBlocks.forEach { block -> uploadChunkToBlock(current, block, totalSize) }
        return currentBlocks
    }

    private suspend fun prepareUploadChunks(
        uploadJob: FileForUpload,
        totalSize: Long,
    ): FileForUpload {
        val blockIds = arrayListOf<String>()

        val chunks = checkNotNull(uploadJob.chunks)
        val meta = checkNotNull(uploadJob.fileInfo)
        val uri = checkNotNull(meta.uri)

        // Each chunk is announced as soon as it is created, and announceAndUploadChunk then checks
        // whether that announcement has gone stale before uploading.
        fileUseCase.createChunks(uri = uri, chunks = chunks, filename = meta.name)
            .flowOn(coroutineDispatchers.instance)
            .map { announceChunk(it) }
            .flatMapMerge(concurrency = concurrentChunkUploadValue) { announced ->
                flowOf(announced)
            }
            .onEach { announced ->
                val uploadedBlocks = announceAndUploadChunk(announced, totalSize)
                uploadedBlocks.forEach { block -> blockIds.add(block.blockId) }
            }
            .collect()

        return uploadJob.copy(blockIds = blockIds)
    }

    private suspend fun announceChunk(
        fileChunk: FileChunk
    ): kotlin.Pair<FileChunk, List<BlockEntity>> {
        val uploadToken = checkNotNull(uploadDataHolder.uploadData?.stormUploadToken)

        val announcedBlocksUrl = stormDecoder.getClaim(uploadToken, "storm.announce_blocks_url")

        // One block per request, described by the chunk's size and MD5 hex. A chunk without an MD5
        // is traced, which clears the upload folder, and then throws.
        val body = AnnounceBlockBody(
            contentLength = fileChunk.size,
            contentMd5Hex = fileChunk.md5 ?: error(traceError(null))
        ).let {
            AnnounceBody(blocks = listOf(it))
        }

        val blocks = stormUploadApi.announceBlocks(announcedBlocksUrl, "Bearer $uploadToken", body).let {
            // Every non-success response goes through notifyUploadingFails, which throws, so only
            // Success reaches the body read. A missing block list is traced and throws too.
            when (it) {
                is StormResponse.NetworkError -> notifyUploadingFails("Network error: announce failed", it.error)
                is StormResponse.ApiError -> notifyUploadingFails("API error: announce failed", it.error)
                is StormResponse.UnknownError -> {
                    notifyUploadingFails(
                        "Unknown error: announce failed",
                        it.error
                    )
                }

                is StormResponse.Success -> it
            }
        }.body?.body?.blocks ?: error(traceError(null))

        // announceAndUploadChunk measures the blocks' deadlines from the announce time stamped
        // here.
        return fileChunk.copy(announcedTime = Instant.now().toEpochMilli()) to blocks
    }

    /**
     * Returns Nothing so it can stand as a branch of the response when. Besides tracing, it resets
     * shared progress to 0 and clears the chunks folder before throwing.
     */
    private fun notifyUploadingFails(errorMessage: String, error: Throwable?): Nothing {
        traceError(error)
        uploadDataHolder.progress.value = 0L
        stormFileUtil.clearFolder("chunks")
        throw IllegalStateException(errorMessage)
    }

    /**
     * Tracing also clears the for-upload folder, so every traced error discards the prepared
     * files.
     */
    private fun traceError(error: Throwable?) {
        stormWorkerTracer.trace(ErrorTraceEvent(error))
        stormFileUtil.clearFolder("for-upload")
    }

    /**
     * Synchronized because chunks from several files report at once. Example: totalSize 200 and
     * progress 50 give 25.0, shown as 25%; a later 51 gives 25.5, which rounds to 26 and sends a
     * new notification.
     */
    @Synchronized
    private fun updateProgress(totalSize: Long, bytes: Long) {
        val holder = uploadDataHolder
        holder.progress.value += bytes

        val progress = (holder.progress.value / totalSize.toDouble()) * 100

        val currentProgress = progress.roundToInt()
        if (lastProgress != currentProgress) {
            setForegroundAsync(stormNotificationManager.progressNotification(currentProgress))
            lastProgress = currentProgress
        }
    }

    private suspend fun uploadChunkToBlock(data: FileChunk, block: BlockEntity, totalSize: Long) {
        val file = data.file?.asRequestBody("binary/octet-stream".toMediaType())

        val startTime = Ref.LongRef()
        val presignedUrl = block.presignedPutUrl
        val header = block.putRequestHeaders

        val response = stormUploadApi.uploadToPresignedUrl(
            presignedUrl,
            header,
            checkNotNull(file)
        )

        // The chunk file is deleted once the response arrives, whether or not the upload
        // succeeded.
        data.file!!.delete()
        if (!response.isSuccessful) {
            updateProgress(totalSize, -startTime.element)
            notifyUploadingFails("uploading failed", null)
        } else {
            // Each successful block upload adds the full chunk size to shared progress.
            updateProgress(totalSize, data.size - startTime.element)
        }
    }
}
