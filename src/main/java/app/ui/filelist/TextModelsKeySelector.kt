/*
 * Returns the constant key "textModels" for any transfer UI model, whatever its content.
 */
package app.ui.filelist

import com.dorterel.transfer.core.models.transfercontent.BaseTransferUIModel

object TextModelsKeySelector : (BaseTransferUIModel) -> String {
    override fun invoke(item: BaseTransferUIModel): String {
        return "textModels"
    }
}
