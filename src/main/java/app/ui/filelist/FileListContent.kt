/*
 * Captures two file lists, the outage and content flags, the service status and six callbacks.
 * When it is called with a composer, it passes all of them to d_2.y in that order, followed by the
 * composer and the three stored integers.
 */
package app.ui.filelist

import com.bumptech.glide.d_2
import com.dorterel.transfer.core.models.ServiceStatus
import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class FileListContent(
  val items: List<TransferFileUIModel>,
  val additionalContent: List<TransferFileUIModel>,
  val isOutage: Boolean,
  val contentFlags: Boolean,
  val serviceStatus: ServiceStatus,
  val onItemClick: (TransferFileUIModel) -> Unit,
  val onRetry: () -> Unit,
  val onDismissBanner: () -> Unit,
  val onSelectAll: () -> Unit,
  val onItemToggle: (TransferFileUIModel) -> Unit,
  val onFileDelete: (TransferFileUIModel) -> Unit,
  val changedFlags: Int,
  val defaultFlags: Int,
  val ctx: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
  override fun invoke(p1: Composer?, p2: Int) {
    // changedFlags is passed with its lowest bit set; p2 is not used.
    d_2.y(items, additionalContent, isOutage, contentFlags, serviceStatus, onItemClick, onRetry, onDismissBanner, onSelectAll, onItemToggle, onFileDelete, p1, changedFlags or 1, defaultFlags, ctx)
  }
}
