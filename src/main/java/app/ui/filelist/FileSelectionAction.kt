/*
 * On a tap, flips the file's selection in selection mode, or else passes the file's id to
 * onSelectAll.
 */
package app.ui.filelist

import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FileSelectionAction(
  val isSelectionMode: Boolean,
  val item: TransferFileUIModel,
  val onSelect: () -> Unit,
  val onSelectAll: (String) -> Unit,
  val isSelected: MutableState<Boolean>,
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    if (isSelectionMode) {
      // Both the state and the item's flag are flipped, so they stay equal only if they were equal
      // before.
      isSelected.value = !isSelected.value

      item.isSelected = !item.isSelected
      onSelect()
    } else {
      val fileId = item.fileItem.id

      onSelectAll(fileId)
    }
  }
}
