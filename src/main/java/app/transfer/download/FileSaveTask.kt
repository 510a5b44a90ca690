/*
 * When invoked, copies already downloaded files into a per-transfer folder under the public
 * Downloads directory. Type 0 goes through MediaStore: each entry is inserted as pending, written,
 * and then has its pending flag cleared. Any other type writes into the folder directly and asks
 * the media scanner to index the new file. Both routes first check that the transfer name cannot
 * move the target outside the shared base folder.
 */
package app.transfer.download

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

class FileSaveTask constructor(
    private val paths: List<String>,
    private val saver: TransferFileSaver,
    private val transferName: String,
    private val transferType: Int
) : () -> Unit {

    override fun invoke() {
        // Only 0 selects the MediaStore route, and every other value, including unknown ones, uses
        // direct file access.
        when (transferType) {
            0 -> saveToCloudStorage()
            else -> saveToLocalStorage()
        }
    }

    private fun saveToCloudStorage() {
        paths.forEach { path ->
            val file = File(path)
            val mediaContext = saver.mediaContext
            val collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            val defaultLocation = if (transferName.isNotBlank()) {
                Environment.DIRECTORY_DOWNLOADS + "/FileDrop/" + transferName
            } else {
                Environment.DIRECTORY_DOWNLOADS + "/FileDrop"
            }
            // Throws IllegalArgumentException when transferName climbs out of the base folder. For
            // example, a name of ../x normalizes to Download/x. The task then stops at the first
            // file, before anything is inserted.
            requireInsideFolder(File(Environment.DIRECTORY_DOWNLOADS + "/FileDrop"), File(defaultLocation))
            // The entry stays pending until its content has been written
            val itemDetails = ContentValues().apply {
                @Suppress("DEPRECATION")
                put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                put(MediaStore.MediaColumns.RELATIVE_PATH, defaultLocation)
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }

            val cloudStorageContentResolver = mediaContext.resolver

            // If insert returns null, the file is skipped without error. If the copy throws, the
            // update below is never reached and the entry stays pending.
            cloudStorageContentResolver.insert(collection, itemDetails)?.also { uri ->
                cloudStorageContentResolver.openOutputStream(uri, "w").use { outputStream ->
                    outputStream?.let { mediaContext.fileUtils.copy(file, it) }
                }!!

                // Reuses the same values object, cleared so that the update changes only the
                // pending flag.
                itemDetails.clear()
                itemDetails.put(MediaStore.MediaColumns.IS_PENDING, 0)
                cloudStorageContentResolver.update(uri, itemDetails, null, null)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun saveToLocalStorage() {
        paths.forEach { path ->
            val folder = if (transferName.isNotBlank()) {
                File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                    )?.path + "/FileDrop/" + transferName + "/"
                )
            } else {
                File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                    )?.path + "/FileDrop/"
                )
            }
            val fileDropFolder = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )?.path + "/FileDrop/"
            )
            // Same containment rule as the MediaStore route, here checked on absolute paths.
            requireInsideFolder(fileDropFolder, folder)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val file = File(path)

            val copy = File(folder, file.name)

            // createNewFile returns false when the name already exists, so an existing copy is
            // left untouched and no scan is requested for it.
            if (copy.createNewFile()) {
                FileOutputStream(copy).use { ous ->
                    saver.fileHelper.copy(file, ous)
                }
                val uri = Uri.fromFile(copy)
                // Let the media scanner index the new file
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = uri
                saver.mediaContext.context.sendBroadcast(intent)
            }
        }
    }

    private fun requireInsideFolder(base: File, target: File) {
        // Compares normalized path elements rather than raw strings, so a sibling folder whose
        // name merely begins with the base name does not pass.
        require(target.normalize().startsWith(base.normalize())) {
            "Transfer folder must be located inside $base"
        }
    }
}
