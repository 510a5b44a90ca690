/*
 * Splits the content behind a Uri into chunk files while running as a flow body. It reads the
 * stream once, taking the chunks in list order, and emits a copy of each chunk with its file set.
 * Errors other than cancellation reach the caller wrapped in one exception.
 */
package filechunks

import android.net.Uri
import com.dorterel.stormsdk.models.FileChunk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CancellationException

class FileChunkCreator(
    private val store: FileChunkStore,
    private val uri: Uri,
    private val chunkSize: Int,
    private val chunks: List<FileChunk>,
    private val sessionId: String,
    private val fileName: String,
): suspend (FlowCollector<FileChunk>) -> Unit {
    public override suspend fun invoke(collector: FlowCollector<FileChunk>) {
        try {
            // A null stream is rejected here, and the catch below then wraps that rejection.
            store.context.contentResolver.openInputStream(uri).use { fileStream ->
                if (fileStream == null) {
                    throw IllegalArgumentException("Invalid Uri for creating file chunks");
                }
                fileStream.buffered().use { bufferedFileStream ->
                    val buffer = ByteArray(chunkSize);
                    // Chunks are read back to back with no seeking, so their order and sizes must
                    // match the file's layout.
                    for ((index, item) in chunks.withIndex()) {
                        // A stream may hand over less than asked (a pipe): read until the chunk is full or the file ends.
                        var bytesRead = 0;
                        // Each item.size must not exceed chunkSize, the buffer length. At end of
                        // file the last chunk keeps fewer bytes.
                        while (bytesRead < item.size) {
                            val read = bufferedFileStream.read(buffer, bytesRead, item.size - bytesRead);
                            if (read < 0) break;
                            bytesRead += read;
                        };
                        // The buffer is reused for every chunk, and only bytesRead bytes are
                        // written, so leftovers from an earlier chunk never reach the file.
                        val chunkFile = FileChunkStore.createChunkFile(store, sessionId, fileName, index, buffer, bytesRead);
                        chunkFile.deleteOnExit();

                        collector.emit(item.copy(file = chunkFile));
                    };
                };
            };
        }
        catch (e: CancellationException) {
            // Cancellation is rethrown unwrapped so the coroutine still cancels normally.
            throw e;
        }
        catch (e: Exception) {
            throw Exception("Failed to create file chunks from Uri", e);
        };
    }
}
