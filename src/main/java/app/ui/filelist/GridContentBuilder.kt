/*
 * Fills a lazy grid in a fixed order. An outage banner comes first, only when serviceStatus is
 * OUTAGE. When showThumbnails is set, one cell per thumbnail follows, then a divider. One cell per
 * file comes last. Thumbnail cells come from ThumbnailItemContent and file cells from
 * FileGridItemContent, each wrapped by e_2.y.
 */
package app.ui.filelist

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.bumptech.glide.e_2
import com.dorterel.transfer.core.models.ServiceStatus
import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import thumbnails.ThumbnailItemContent

/**
 * Content of the file grid: outage banner and thumbnails when shown, then the files.
 */
class GridContentBuilder(
  val serviceStatus: ServiceStatus,
  val showThumbnails: Boolean,
  val thumbnailItems: List<TransferFileUIModel>,
  val files: List<TransferFileUIModel>,
  val onRetry: () -> Unit,
  val itemFlags: Int,
  val onThumbnailClick: (TransferFileUIModel) -> Unit,
  val isCompact: Boolean,
  val onFileSelect: (TransferFileUIModel) -> Unit,
  val onDismissBanner: () -> Unit,
  val onSelectAll: () -> Unit,
  val onFileDelete: (TransferFileUIModel) -> Unit,
  val stateFlags: Int
) : Lambda<Unit>(1), Function1<LazyGridScope, Unit> {
  override fun invoke(h: LazyGridScope) {
    if (serviceStatus == ServiceStatus.OUTAGE) {
      h.item(
        span = OutageBannerSpan,
        contentType = "outageBanner",
        content = FileListSingletons.outageBanner
      )
    }

    if (showThumbnails) {
      // Thumbnail cells get a span and a content type per item but no key, so the grid tracks them
      // by position.
      h.items(
        count = thumbnailItems.size,
        span = { index -> ThumbnailSpan(this, thumbnailItems[index]) },
        contentType = { index -> ThumbnailContentType(thumbnailItems[index]) },
        itemContent = e_2.y(
          ThumbnailItemContent(thumbnailItems, onRetry, itemFlags, onThumbnailClick),
          true,
          699646206
        )
      )

      h.item(
        span = ThumbnailDividerSpan,
        contentType = "thumbnailDivider",
        content = FileListSingletons.thumbnailDivider
      )
    }

    // File cells are keyed per file, which lets the grid follow a file across list changes; the
    // placement animation in FileGridItemContent needs these keys.
    h.items(
      count = files.size,
      key = { index -> FileItemKey(files[index]) },
      contentType = { index -> FileItemContentType(files[index]) },
      itemContent = e_2.y(
        FileGridItemContent(
          items = files,
          isReadOnly = showThumbnails,
          isSelectable = isCompact,
          onSelect = onFileSelect,
          onLongPress = onDismissBanner,
          onDismiss = onSelectAll,
          onItemToggle = onFileDelete,
          changed = stateFlags,
          stateFlags = itemFlags
        ),
        true,
        699646206
      )
    )
  }
}
