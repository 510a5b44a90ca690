/*
 * A file callback that accepts any TransferFileUIModel and ignores it.
 */
package app.ui.filelist

import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel

object IgnoreTransferFileAction : (TransferFileUIModel) -> Unit {

    override fun invoke(file: TransferFileUIModel) {
    }
}
