/*
 * Adds one URI to the upload view model when checkEnabled is set. It builds the file model, loads
 * transfer info by the file item's id, appends both, and sets Succeeded or Failed with the
 * matching callback.
 */
package account

import android.net.Uri
import kotlin.coroutines.cancellation.CancellationException
import state.UploadOutcome
import state.UploadState

internal class SingleUriUploader(
    private val checkEnabled: Boolean,
    private val viewModel: UploadViewModel,
    private val uri: Uri,
    private val onSuccess: (() -> Unit)?,
    private val onFailure: (() -> Unit)?,
) {
    suspend operator fun invoke() {
        if (!checkEnabled) return
        try {
            viewModel.state.value = UploadState.Loading
            val file = viewModel.provider.buildFileModel(uri)
            val info = viewModel.provider.loadTransferInfo(uri, file.fileItem.id)
            viewModel.files.add(file)
            viewModel.sendInfos.add(info)
            viewModel.state.value = UploadOutcome.Succeeded
            onSuccess?.invoke()
        } catch (t: Throwable) {
            // Rethrown so that cancellation propagates rather than being reported as Failed.
            if (t is CancellationException) throw t
            viewModel.state.value = UploadState.Failed
            onFailure?.invoke()
        }
    }
}
