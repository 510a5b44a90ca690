/*
 * Reads metadata for content Uris, makes their display names unique, and writes and clears chunk
 * files under the app's files directory. buildFileInfos turns Uris into FileInfo entries with a
 * uniqueName. createChunkFile stores one chunk's bytes under "chunks" and rejects names that would
 * land outside that folder.
 */
package filechunks

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.dorterel.stormsdk.models.FileInfo
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import android.util.Log

class FileChunkStore(val context: Context, val config: ChunkStorageConfig) {
    public fun clearFolder(folderName: String) {
        val fileChunks = File(context.filesDir, folderName);
        // Only direct entries are deleted, and File.delete fails on a subdirectory that is not
        // empty.
        if (fileChunks.isDirectory && fileChunks.exists()) {
            val tempFiles = fileChunks.listFiles();
            if (tempFiles != null) {
                for (tempFile in tempFiles) {
                    tempFile.delete();
                }
            }
        }
    }

    public fun buildFileInfos(files: List<Uri>): ArrayList<FileInfo> {
        val fileInfos: ArrayList<FileInfo> = ArrayList(files.size);
        for (uri: Uri in files) {
            try {
                // Only the first row's display name and size are read. A missing name falls back
                // to a random UUID.
                val info = context.contentResolver.query(uri, null, null, null, null).use { cursor ->
                    if (cursor == null) {
                        throw Exception("Content Resolver failed to query file info")
                    }
                    val name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    val size = cursor.getColumnIndex(OpenableColumns.SIZE);
                    cursor.moveToFirst();
                    FileInfo(cursor.getString(name) ?: UUID.randomUUID().toString(), cursor.getLong(size), uri)
                };
                fileInfos.add(info);
                continue
            } catch (e: Exception) {
                // Any failure is logged with its Uri and rethrown, which aborts the whole list.
                Log.e("FileChunkStore", null, Exception("Unable to get file info from Uri $uri", e));
                throw e;
            }
        }

        val counter = mutableMapOf<String, Int>()
        val seen = mutableSetOf<String>();
        val newFiles = ArrayList<FileInfo>();

        // Duplicate names get a "(n)" suffix before the extension until the name is unique
        for (file in fileInfos) {
            // For example, inputs "a.txt", "a.txt" and "a(1).txt" give "a.txt", then "a(1).txt" at
            // count 1. The third has base "a(1).txt" at count 0, which is taken, so count 1 gives
            // "a(1)(1).txt".
            val name = run {
                val baseName = file.name;
                var name = baseName;
                do {
                    var count = counter.getOrDefault(baseName, 0);

                    if (count > 0) {
                        val num = "($count)";
                        val i = baseName.lastIndexOf('.');
                        name = (if (i != -1) baseName.substring(0, i) else baseName) +
                                num +
                                if (i != -1) baseName.substring(i) else "";
                    }

                    // Counts are kept per base name, so later duplicates resume from the last
                    // suffix tried.
                    counter[baseName] = count + 1;
                } while (name in seen)
                seen += name;

                name
            }

            newFiles += file.copy(uniqueName = name)
        }

        return newFiles;
    }

    public companion object {
        fun createChunkFile(store: FileChunkStore, sessionId: String, fileName: String, chunkIndex: Int, byteArray: ByteArray, bytesRead: Int): File {
            val chunksFolder = File(store.config.context.filesDir, "chunks");
            if (!chunksFolder.exists()) {
                chunksFolder.mkdir();
            };
            val chunkFile = File(chunksFolder.path, "$fileName-$sessionId-$chunkIndex");
            // Canonical paths resolve "..", so a fileName such as "../x" would fall outside
            // chunksFolder and is refused.
            if (!chunkFile.canonicalPath.startsWith(chunksFolder.canonicalPath + File.separator)) {
                throw IllegalArgumentException("Invalid file name for chunk file");
            };
            chunkFile.createNewFile();

            // Only the first bytesRead bytes are written, and any earlier content of the file is
            // replaced.
            FileOutputStream(chunkFile).use { fileOutputStream -> fileOutputStream.write(byteArray, 0, bytesRead) };
            return chunkFile;
        }

        fun toHexString(bytes: ByteArray): String {
            // Each byte becomes two lowercase hex digits; for example, 10 becomes "0a".
            return bytes.joinToString("") { aByte -> "%02x".format(aByte) };
        }
    };
}
