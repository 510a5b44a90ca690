/*
 * Builds a summary of a transfer from its id, file count and summed file sizes, attaches it to the
 * shared attributes, and sends it to the tracker.
 */
package app.transfer.events

import analytics2.TransferSummaryEvent
import app.callbacks.PreviewSources
import com.dorterel.transfer.core.models.Transfer

internal class ReportTransferSummaryCoroutine(
  private val context: TransferEventContext,
  private val useFallback: Boolean,
  private val isPreview: Boolean,
  private val transfer: Transfer,
) {

  suspend operator fun invoke() {
    val base = if (useFallback) 1 else 3
    // Preview takes priority: isPreview always gives 2, and only non-preview transfers fall back
    // to 1 or 3.
    val status = if (isPreview) 2 else base
    val deps = context.dependencies
    val numberOfFiles = transfer.files.size
    val numberOfFolders = 0
    val availableFiles = transfer.files
    // An empty file list gives a count of 0 and a total size of 0.
    val totalSize = availableFiles.sumOf { it.size }
    val previewSource = PreviewSources.resolve(status)
    val properties = hashMapOf(
      "transfer_id" to transfer.id,
      "number_of_files" to numberOfFiles,
      "number_of_folders" to numberOfFolders,
      "total_size_in_bytes" to totalSize,
      "preview_source" to previewSource,
    )
    val attrs = deps.attributes
    // The event receives the same attributes object, so it carries these properties.
    attrs.attach(properties)
    deps.tracker.handleEvent(TransferSummaryEvent(attrs))
  }
}
