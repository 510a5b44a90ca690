/*
 * Asks the worker for one chunk's blocks, appends their block ids to the caller-supplied list,
 * then uploads those blocks against the total size.
 */
package app.upload

import com.dorterel.stormsdk.models.FileChunk
import com.dorterel.stormsdk.work.AnnounceUploadWorker

class BlockIdCollector(
    private val worker: AnnounceUploadWorker,
    private val blockIds: MutableList<String>,
    private val totalSize: Long
) {
    suspend operator fun invoke(chunk: FileChunk) {
        val chunkResponse = worker.requestBlocks(chunk)
        blockIds += chunkResponse.second
            .flatMap { listOf(it.blockId) }
        worker.uploadBlocks(chunkResponse, totalSize)
    }
}
