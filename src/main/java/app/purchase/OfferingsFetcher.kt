package app.purchase

import billing.Database
import billing.PurchasesDatabase
import com.revenuecat.purchases.Offerings
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class OfferingsFetcher(val api: Database) {
    var offerings: Offerings? = null

    /**
     * Returns the cached offerings if there are any. Otherwise it waits until one of the store
     * callbacks resumes the continuation.
     */
    suspend fun fetchOfferings(): Offerings {
        // Offerings already fetched are returned without asking the store again
        val result = this.offerings
        if (result != null) return result
        return suspendCoroutine<Offerings?> { safeContinuation ->
            val onError = PurchaseErrorCallback(0, safeContinuation)
            val onSuccess = { fetched: Offerings ->
                offerings = fetched
                safeContinuation.resume(fetched)
            }
            // The cast requires api to be a PurchasesDatabase; any other Database throws
            // ClassCastException here.
            val purchasesDatabase = this.api as PurchasesDatabase
            purchasesDatabase.purchases.getOfferingsWith(onError, onSuccess)
        }!!
    }
}
