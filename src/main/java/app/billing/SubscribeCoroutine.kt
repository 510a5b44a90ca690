/*
 * Hands the product id and the view model's subscriptionContext to skuResolver.subscribeTo.
 */
package app.billing

internal suspend fun SubscriptionViewModel.subscribe(productId: String) {
    skuResolver.subscribeTo(productId, subscriptionContext)
}
