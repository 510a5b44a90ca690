/*
 * Emits one fixed chunk, unchanged, into whichever flow collector it is given.
 */
package app.upload

import com.dorterel.stormsdk.models.FileChunk
import kotlinx.coroutines.flow.FlowCollector

class ChunkEmitter(private val chunk: FileChunk) {
    suspend fun invoke(collector: FlowCollector<FileChunk>) { collector.emit(chunk) }
}
