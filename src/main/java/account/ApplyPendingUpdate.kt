package account

import flowutil.QualifierUtils
import kotlinx.coroutines.CoroutineScope

class ApplyPendingUpdate(private val viewModel: AccountViewModel) {

    suspend fun run(tag: CoroutineScope) {
        if (QualifierUtils.awaitFirst(viewModel.preferences.createCollector())) {
            QualifierUtils.launchIn(viewModel.pollConfig.createTimeoutFlow(), tag)
        }
    }
}
