/*
 * Runs after the transfer is created. It stores each local file paired with the backend file of
 * the same name, and this replaces any earlier upload's data in the holder.
 */
package usecase

import com.dorterel.stormsdk.api.response.CreateTransferEntity
import com.dorterel.stormsdk.models.FileForUpload
import com.dorterel.stormsdk.models.FileInfo
import com.dorterel.stormsdk.models.UploadData
import uploaddata.UploadDataHolder

/** Keeps the created transfer and its files for the upload workers that follow. */
class WriteFilesToDataStoreUseCase(private val uploadDataHolder: UploadDataHolder) {
    fun write(transfer: CreateTransferEntity, fileInfos: List<FileInfo>) {
        // A file matches by uniqueName, else by name. With no match its id is null, and among
        // duplicate names the first wins. checkNotNull throws if the created transfer has no id.
        uploadDataHolder.uploadData = UploadData(
            transferId = checkNotNull(transfer.id),
            stormUploadToken = transfer.stormUploadToken,
            securityHash = transfer.securityHash,
            filesForUpload = fileInfos.map { info ->
                FileForUpload(transfer.files.firstOrNull { it.name == (info.uniqueName ?: info.name) }?.id, info)
            }
        )
    }
}
