/*
 * Maps each transfer file model to the id of its fileItem, returned as Any.
 */
package app.ui.filelist

import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel

object FileItemIdSelector : (TransferFileUIModel) -> Any {
    override fun invoke(model: TransferFileUIModel): Any {
        return model.fileItem.id
    }
}
