/*
 * Maps a purchase result to the next step. Configuration errors and user cancellations go to step
 * 2. Other failures are logged, recorded with their SKU and go to step 4. A success starts a SKU
 * restore for the returned transaction and customer info.
 */
package app.billing

import androidx.lifecycle.viewModelScope
import com.dorterel.transfer.core.models.analytics.SubscriptionFunnelStep
import com.dorterel.transfer.core.models.sales.PurchaseSubscriptionResult
import funnel.AppComponent
import kotlinx.coroutines.launch
import android.util.Log

internal suspend fun handlePurchaseResult(
    result: PurchaseSubscriptionResult,
    viewModel: SubscriptionViewModel
) {
    when (result) {
        PurchaseSubscriptionResult.IncorrectConfiguration ->
            viewModel.setStep(2)

        is PurchaseSubscriptionResult.Failure -> {
            // A cancellation is tracked as a funnel event and is not recorded as a purchase
            // failure.
            if (result.userCancelled) {
                val event =
                    AppComponent.subscriptionFunnelEvent(
                        viewModel.subscriptionContext,
                        SubscriptionFunnelStep.PURCHASE_CANCELLED
                    )
                viewModel.skuResolver.funnelTracker.track(event)
                viewModel.setStep(2)
            } else {
                Log.d(
                    "SubscriptionViewModel", result.error.toString()
                )
                // The enum name of the error code becomes the recorded failure reason.
                viewModel.skuResolver.recordPurchaseFailure(
                    sku = result.sku,
                    reason = result.error.code.name,
                    context = viewModel.subscriptionContext
                )
                viewModel.setStep(4)
            }
        }

        is PurchaseSubscriptionResult.Success ->
            viewModel.viewModelScope.launch {
                // This runs as a new coroutine in the view-model scope, so handlePurchaseResult
                // returns without waiting for the restore.
                restoreSkus(result.storeTransaction, result.customerInfo, viewModel)
            }
    }
}
