/*
 * Adds several URIs to the upload view model in order, appending each one's file model and
 * transfer info. State moves from Loading to Succeeded, or to Failed with a log entry on the first
 * exception.
 */
package account

import android.net.Uri
import state.UploadOutcome
import state.UploadState
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

internal class UriBatchUploader(
    private val viewModel: UploadViewModel,
    private val uris: List<Uri>,
    private val onSuccess: (() -> Unit)?,
    private val onFailure: (() -> Unit)?,
) {
    suspend operator fun invoke() {
        viewModel.state.value = UploadState.Loading
        try {
            // Items already added stay in files and sendInfos if a later URI fails, and an empty
            // list goes straight to Succeeded.
            uris.forEach { uri ->
                val file = viewModel.provider.buildFileModel(uri)
                val info = viewModel.provider.loadTransferInfo(uri, file.fileItem.id)
                viewModel.files.add(file)
                viewModel.sendInfos.add(info)
            }
            viewModel.state.value = UploadOutcome.Succeeded
            onSuccess?.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Exception) {
            viewModel.state.value = UploadState.Failed
            Log.d("UriBatchUploader", t.message, t)
            onFailure?.invoke()
        }
    }
}
