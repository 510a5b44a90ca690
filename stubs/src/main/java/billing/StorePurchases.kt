// Stand-in for RevenueCat's Purchases (the billing service is not rebuilt; Google's billing client
// is not served here). Only the members the app calls. It answers unpaid: the four plan packages
// load, no purchase succeeds, a restore finds no active subscription and the customer info
// (also after a log-in) holds none. Only a test may answer
// otherwise, by overriding these members in the tests.
package billing

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.TestStoreProduct
import com.revenuecat.purchases.interfaces.LogInCallback
import org.json.JSONObject
import java.util.Date

open class StorePurchases(private val context: Context) {

    open fun getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        val packages = listOf(
            pkg("transfer_pro_monthly", PackageType.MONTHLY, "€12", 12_000_000),
            pkg("transfer_pro_yearly", PackageType.ANNUAL, "€120", 120_000_000),
            pkg("transfer_premium_monthly", PackageType.MONTHLY, "€23", 23_000_000),
            pkg("transfer_premium_yearly", PackageType.ANNUAL, "€228", 228_000_000),
        )
        val offering = Offering("default", "Plans", emptyMap(), packages)
        onSuccess(Offerings(offering, mapOf("default" to offering)))
    }

    open fun purchaseWith(
        activity: Activity,
        pkg: Package,
        onError: (PurchasesError, Boolean) -> Unit,
        onSuccess: (StoreTransaction, CustomerInfo) -> Unit,
    ) {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        if (connectivity.activeNetworkInfo?.isConnected != true) {
            onError(PurchasesError(PurchasesErrorCode.NetworkError, "No network"), false)
        } else {
            onError(PurchasesError(PurchasesErrorCode.StoreProblemError, "Billing is not available"), false)
        }
    }

    open fun restorePurchasesWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
        onSuccess(unpaidCustomer())
    }

    open fun getCustomerInfoWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
        onSuccess(unpaidCustomer())
    }

    open fun logIn(appUserID: String, callback: LogInCallback) {
        callback.onReceived(unpaidCustomer(), false)
    }

    protected fun pkg(id: String, type: PackageType, formatted: String, micros: Long) =
        Package(id, type, TestStoreProduct(id, id, id, id, Price(formatted, micros, "EUR"), null, null, null), "default")

    protected fun unpaidCustomer() = CustomerInfo(
        EntitlementInfos(emptyMap()), emptyMap(), emptyMap(), Date(), 1, Date(), "anonymous", null, null,
        JSONObject("{\"subscriber\":{\"entitlements\":{},\"subscriptions\":{},\"non_subscriptions\":{}}}")
    )
}
