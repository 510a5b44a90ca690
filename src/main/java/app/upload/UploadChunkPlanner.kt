/*
 * Splits the files in the worker's upload state into chunks and stores them back as the upload
 * data's chunk list. Files pass through a merging flow, ChunkUploadCollector turns each one into
 * chunks, and onEach gathers every list into one. A failure while chunking or storing stops the
 * "chunks" trace and returns a failure result instead of throwing.
 */
package app.upload

import androidx.work.ListenableWorker
import com.dorterel.stormsdk.models.FileChunk
import com.dorterel.stormsdk.models.FileForUpload
import com.dorterel.stormsdk.models.UploadData
import com.dorterel.stormsdk.work.AnnounceUploadWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class UploadChunkPlanner(private val worker: AnnounceUploadWorker) {

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    suspend operator fun invoke(coroutineScope: CoroutineScope): ListenableWorker.Result {
        worker.progress = 0

        val foreground = com.bumptech.glide.e_2.o0(worker.notificationFactory, 0, 7)
        worker.setForegroundAsync(foreground)

        val uploadData: UploadData? = worker.uploadState.uploadData
        // Throws IllegalStateException when there is no upload data or file list; this check sits
        // outside both try blocks, so the exception propagates.
        val filesForUpload = checkNotNull(uploadData?.filesForUpload)

        val chunkList: MutableList<FileChunk> = mutableListOf()
        // Sum of the sizes of all files that carry file info
        val totalSizeOfFiles: Long = filesForUpload
            .map { it.fileInfo }
            .mapNotNull { it }.sumOf { it.size }

        val filesForUploadFlows =
            filesForUpload
                .asFlow()
                .flowOn(worker.dispatchers.background)
                .flatMapMerge(worker.concurrency) { upload ->
                    flow<FileForUpload> { UploadFileEmitter(upload)(this) }
                }
                .let { files ->
                    flow<List<FileChunk>> {
                        files.collect(ChunkUploadCollector(this, worker, totalSizeOfFiles))
                    }
                }
                .onEach { chunks -> chunkList += chunks }
                .cancellable()

        try {
            // The terminal collect drives the whole pipeline, so chunkList is complete only once
            // it returns.
            filesForUploadFlows.collect()
        } catch (e: Throwable) {
            worker.performanceTracker.stopTrace("chunks")
            return ListenableWorker.Result.failure()
        }

        try {
            val chunkedFilesForUpload: UploadData? =
                uploadData
                    ?.copy(chunks = chunkList)

            // Written only after every file was chunked, so a failed run leaves the stored upload
            // data unchanged.
            worker.uploadState.uploadData = chunkedFilesForUpload
            worker.performanceTracker.stopTrace("chunks")
            return ListenableWorker.Result.success()
        } catch (e: Throwable) {
            worker.performanceTracker.stopTrace("chunks")
            return ListenableWorker.Result.failure()
        }
    }

}
