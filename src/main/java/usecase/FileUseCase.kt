/*
 * Chunks are made only when the returned flow is collected. FileChunkCreator emits each chunk's
 * file, which is read whole for its MD5 before the chunk is passed on.
 */
package usecase

import android.net.Uri
import com.dorterel.stormsdk.models.FileChunk
import filechunks.FileChunkCreator
import filechunks.FileChunkStore
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** Cuts a picked file into its planned chunks (files under "chunks"), each with its MD5. */
class FileUseCase(private val store: FileChunkStore) {
    /**
     * 15728640 is 15 × 1024 × 1024. A new random UUID is drawn on each collection of the flow.
     */
    fun createChunks(uri: Uri, chunks: List<FileChunk>, filename: String): Flow<FileChunk> =
        flow { FileChunkCreator(store, uri, 15728640, chunks, UUID.randomUUID().toString(), filename).invoke(this) }
            .map { chunk ->
                val digest = MessageDigest.getInstance("MD5").digest(checkNotNull(chunk.file).readBytes())
                // checkNotNull throws if a chunk has no file. copy emits a new chunk carrying the
                // hex digest.
                chunk.copy(md5 = FileChunkStore.toHexString(digest))
            }
}
