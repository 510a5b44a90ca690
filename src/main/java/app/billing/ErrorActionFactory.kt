/*
 * No-argument callback that always resets the view model; only for action id 4 does it also set
 * loading and launch a purchase restore in the view-model scope.
 */
package app.billing

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ErrorActionFactory(
    private val actionId: Int,
    private val viewModel: SubscriptionViewModel
) : () -> Unit {

    override operator fun invoke() {
        viewModel.reset()
        // Action 4 also restores purchases
        if (actionId == 4) {
            viewModel.setLoading(true)
            viewModel.viewModelScope.launch {
                viewModel.restorePurchasesCoroutine()
            }
        }
    }
}
