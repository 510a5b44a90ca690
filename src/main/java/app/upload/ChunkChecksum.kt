/*
 * Computes an MD5 hex checksum over one chunk's byte range in its file and emits a copy of the
 * chunk carrying it. An IOException gives a null checksum instead of failing.
 */
package app.upload

import com.dorterel.stormsdk.models.FileChunk
import com.dorterel.stormsdk.work.AnnounceUploadWorker
import util.HexUtils
import java.io.FileInputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.security.MessageDigest
import kotlinx.coroutines.flow.FlowCollector

class ChunkChecksum(private val chunk: FileChunk, private val worker: AnnounceUploadWorker) {

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend operator fun invoke(collector: FlowCollector<FileChunk>) {

        // Destructured by position, so this relies on FileChunk's components coming in the order
        // size, offset, file.
        val (size, offset, file) = chunk

        var fis: FileInputStream? = null
        var randomAccessFile: RandomAccessFile? = null
        val checksum: String? = try {
            randomAccessFile = RandomAccessFile(file, "r")
            randomAccessFile.seek(offset.toLong())
            // The stream shares the RandomAccessFile's descriptor, so reading starts at the seeked
            // offset.
            fis = file?.let { FileInputStream(randomAccessFile.fd) }

            val messageDigest: MessageDigest = MessageDigest.getInstance("MD5")
            val byteArray = ByteArray(8192)

            val byteCountToRead = (byteArray.size + 0).takeIf { it <= size } ?: size

            var bytes: Int = 0
            var totalBytesRead = 0
            // Stops once size bytes are hashed or the file ends early; with full reads, a size of
            // 20000 reads 8192, 8192, then 3616 bytes.
            while (bytes > -1 && totalBytesRead != size) {
                bytes = fis?.read(byteArray, 0, minOf(byteCountToRead, size - totalBytesRead)) ?: 0
                if (bytes > 0) {
                    totalBytesRead += bytes
                    messageDigest.update(byteArray, 0, bytes)
                }
            }
            HexUtils.toHexString(messageDigest.digest())
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            fis?.close()
            randomAccessFile?.close()
        }

        collector.emit(chunk.copy(checksum = checksum))
    }
}
