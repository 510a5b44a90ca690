/*
 * Models the outcome of a subscription purchase as one of three cases, so callers can handle every
 * case in an exhaustive when expression.
 */
package com.dorterel.transfer.core.models.sales

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction

sealed class PurchaseSubscriptionResult {

    class Success(
        val storeTransaction: StoreTransaction,
        val customerInfo: CustomerInfo
    ) : PurchaseSubscriptionResult()

    /**
     * Keeps the purchases error together with the user-cancelled flag and the sku.
     */
    class Failure(
        val error: PurchasesError,
        val userCancelled: Boolean,
        val sku: String
    ) : PurchaseSubscriptionResult()

    object IncorrectConfiguration : PurchaseSubscriptionResult()
}
