/*
 * Flow collector that turns each received file into its chunk list through the worker's
 * uploadFile, passing its configured size, and forwards that list downstream.
 */
package app.upload

import com.dorterel.stormsdk.models.FileChunk
import com.dorterel.stormsdk.models.FileForUpload
import com.dorterel.stormsdk.work.AnnounceUploadWorker
import kotlinx.coroutines.flow.FlowCollector

class ChunkUploadCollector(
    private val upstream: FlowCollector<List<FileChunk>>,
    private val worker: AnnounceUploadWorker,
    private val chunkSize: Long
) : FlowCollector<FileForUpload> {
    override suspend fun emit(value: FileForUpload) =
        upstream.emit(worker.uploadFile(value, chunkSize))
}
