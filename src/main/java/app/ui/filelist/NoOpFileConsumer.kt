/*
 * Accepts a transfer file UI model and does nothing with it.
 */
package app.ui.filelist

import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel

internal object NoOpFileConsumer : (TransferFileUIModel) -> Unit {

    override fun invoke(it: TransferFileUIModel) {
        // No-op
    }
}
