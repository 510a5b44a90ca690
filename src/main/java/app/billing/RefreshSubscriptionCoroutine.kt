/*
 * Delegates the subscription refresh entirely to skuResolver and suspends until it finishes.
 */
package app.billing

internal suspend fun SubscriptionViewModel.refreshSubscription() {
    skuResolver.refresh()
}
