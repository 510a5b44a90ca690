/*
 * Only records a fixed analytics event; it loads and returns nothing itself.
 */
package app.billing

import analytics2.AnalyticsEvent

internal suspend fun SubscriptionViewModel.loadOfferings() {
    skuResolver.analyticsTracker.handleEvent(AnalyticsEvent(19, 58))
}
