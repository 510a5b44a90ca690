/*
 * If the collector's first value is true, starts the timeout flow in the given scope without
 * suspending on it.
 */
package account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn

class ApplyPendingUpdate(private val viewModel: AccountViewModel) {

    suspend fun run(tag: CoroutineScope) {
        if (viewModel.preferences.createCollector().first() as Boolean) {
            viewModel.pollConfig.createTimeoutFlow().launchIn(tag)
        }
    }
}
