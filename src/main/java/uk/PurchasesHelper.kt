package uk

import android.app.Activity
import billing.StorePurchases
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction

/**
 * Starts the store's purchase flow for a package on the given activity.
 */
class PurchasesHelper(private val purchases: StorePurchases) {
    fun purchase(
        activity: Activity,
        pkg: Package,
        onSuccess: (StoreTransaction, CustomerInfo) -> Unit,
        onError: (PurchasesError, Boolean) -> Unit,
    ) {
        purchases.purchaseWith(activity, pkg, onError, onSuccess)
    }
}
