package app.purchase

import billing.StorePurchases
import com.dorterel.transfer.core.models.errors.NoActiveSubscriptionErrorType
import com.dorterel.transfer.core.models.user.activeTransferSubscriptions
import com.dorterel.transfer.core.models.user.toErrorState
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The signed-in session as the paywall sees it, and the store's restore of its purchases.
 */
class SessionStore(
    private val purchases: StorePurchases,
    private val signedIn: Flow<Boolean>,
) {
    fun currentSession(): Flow<Boolean> = signedIn

    /**
     * Restores the store's purchases; without an active subscription the result is a
     * NoActiveSubscriptionErrorType.
     */
    suspend fun awaitRestored(): RestoreResult = suspendCoroutine { continuation ->
        purchases.restorePurchasesWith({ error ->
            continuation.resume(RestoreResult(error = error.toErrorState()))
        }) { customerInfo ->
            val active = customerInfo.activeTransferSubscriptions().firstOrNull()
            continuation.resume(
                if (active == null) {
                    RestoreResult(error = NoActiveSubscriptionErrorType())
                } else {
                    RestoreResult(RestoredPurchase(active.productIdentifier, active.isSandbox))
                }
            )
        }
    }
}
