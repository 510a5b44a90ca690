package app.purchase

import com.dorterel.transfer.core.models.analytics.SubscriptionContext
import com.dorterel.transfer.core.models.analytics.SubscriptionFunnelStep
import funnel.AppComponent

/**
 * The paywall's purchase bookkeeping: the funnel analytics of a selection or failure and the
 * store calls made after a purchase.
 */
class PurchaseManager(
    val tracker: PurchaseTracker,
    private val purchases: billing.StorePurchases,
) {
    val analyticsTracker: PurchaseTracker get() = tracker
    val funnelTracker: PurchaseTracker get() = tracker
    val eventTracker: PurchaseTracker get() = tracker

    /**
     * "transfer_pro_yearly" gives ("pro", "yearly").
     */
    fun splitSku(sku: String): Pair<String, String> {
        val parts = sku.split("_")
        return parts.getOrElse(1) { "" } to parts.getOrElse(2) { "" }
    }

    fun trackSelection(context: SubscriptionContext, sku: String, isSubscription: Boolean) {
        val (plan, cycle) = splitSku(sku)
        funnelTracker.track(AppComponent.subscriptionFunnelEvent(context, SubscriptionFunnelStep.SUBSCRIBE, plan, cycle))
    }

    fun recordPurchaseFailure(sku: String, reason: String, context: SubscriptionContext) {
        val (plan, cycle) = splitSku(sku)
        funnelTracker.track(
            AppComponent.subscriptionFunnelEvent(context, SubscriptionFunnelStep.PURCHASE_FAILED, plan, cycle, reason)
        )
    }

    suspend fun subscribeTo(productId: String, context: SubscriptionContext) {
        trackSelection(context, productId, true)
    }

    /**
     * The sandbox mock is enabled by no setting.
     */
    fun isSandboxMockEnabled(): Boolean = false

    /**
     * Asks the store to restore, so that the purchase of sku is synced with the account.
     */
    suspend fun restoreOrPurchase(sku: String) {
        kotlin.coroutines.suspendCoroutine<Unit> { continuation ->
            purchases.restorePurchasesWith({ continuation.resumeWith(Result.success(Unit)) }) {
                continuation.resumeWith(Result.success(Unit))
            }
        }
    }

    suspend fun refresh() {
        restoreOrPurchase("")
    }
}
