/*
 * For each SKU in a transaction, restores or purchases it through the resolver, skipping that step
 * for sandbox SKUs while sandbox mocking is enabled, then records the purchase on the view model
 * with its sandbox flag.
 */
package app.billing

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.dorterel.transfer.core.models.user.isSandbox

internal suspend fun restoreSkus(transaction: StoreTransaction, info: CustomerInfo, viewModel: SubscriptionViewModel) {
    transaction.skus.forEach { sku ->
        var isSandbox = true
        if (info.isSandbox(sku)) {
            if (!viewModel.skuResolver.isSandboxMockEnabled()) {
                viewModel.skuResolver.restoreOrPurchase(sku)
            }
        } else {
            isSandbox = false
            viewModel.skuResolver.restoreOrPurchase(sku)
        }
        // This call runs for every SKU, including sandbox SKUs whose restore was skipped.
        viewModel.purchase(sku, isSandbox)
    }
}
