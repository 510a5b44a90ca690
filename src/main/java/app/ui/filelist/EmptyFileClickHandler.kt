/*
 * A shared one-argument handler that takes a TransferFileUIModel and ignores it, doing nothing.
 */
package app.ui.filelist

import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object EmptyFileClickHandler : Lambda<Unit>(1), Function1<TransferFileUIModel, Unit> {
  override fun invoke(it: TransferFileUIModel) {
  }
}
