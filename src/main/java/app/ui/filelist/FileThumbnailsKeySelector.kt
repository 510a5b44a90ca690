/*
 * Gives every transfer file model the same constant key, whatever the item holds.
 */
package app.ui.filelist

import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel

object FileThumbnailsKeySelector : (TransferFileUIModel) -> String {
    override fun invoke(item: TransferFileUIModel): String {
        return "fileThumbnails"
    }
}
