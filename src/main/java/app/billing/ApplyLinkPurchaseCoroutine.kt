/*
 * Records an analytics event carrying the link's id, then starts a purchase of the given product,
 * passing the sandbox flag through.
 */
package app.billing

import analytics2.AnalyticsEvent
import link.PurchaseLink

internal suspend fun SubscriptionViewModel.applyLinkPurchase(
    link: PurchaseLink,
    productId: String,
    isSandbox: Boolean
) {
    skuResolver.analyticsTracker.handleEvent(
        AnalyticsEvent(19, 57, link.id)
    )
    purchase(product = productId, isSandbox = isSandbox)
}
