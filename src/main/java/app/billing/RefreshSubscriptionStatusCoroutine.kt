/*
 * Reports an analytics event with codes 19 and 59 to the resolver's tracker.
 */
package app.billing

import analytics2.AnalyticsEvent

internal suspend fun SubscriptionViewModel.refreshSubscriptionStatus() {
    skuResolver.tracker.handleEvent(AnalyticsEvent(19, 59))
}
