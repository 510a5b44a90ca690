/*
 * Runs a FileSaveTask on the dispatcher taken from dispatchers and turns its outcome into
 * SaveSuccess or SaveError.
 */
package app.transfer.download

import com.dorterel.transfer.core.utils.DependencyHolder
import com.dorterel.transfer.core.utils.Marker
import com.dorterel.transfer.core.utils.TransferFileUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import media.MediaContext
import states.SaveError
import states.SaveSuccess

class TransferFileSaver(
    val mediaContext: MediaContext,
    val fileHelper: TransferFileUtils,
    val dispatchers: Marker,
) {

    @Suppress("TooGenericExceptionCaught")
    suspend fun saveTransferFiles(transferSaveType: Int, transferName: String, task: FileSaveTask): Any {
        return try {
            withContext((dispatchers as DependencyHolder).instance) { task() }
            SaveSuccess(transferSaveType, transferName)
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            SaveError(transferSaveType)
        }
    }
}
