/*
 * Closed set of subscription funnel step values for analytics, carrying no other data.
 */
package com.dorterel.transfer.core.models.analytics

enum class SubscriptionFunnelStep {
    PROMPT,
    SALES_PAGE,
    SUBSCRIBE,
    PURCHASE_FAILED,
    PURCHASE_CANCELLED,
}
