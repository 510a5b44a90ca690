/*
 * Closed set of subscription context values for analytics, carrying no other data.
 */
package com.dorterel.transfer.core.models.analytics

enum class SubscriptionContext {
    ON_BOARDING,
    PLANS,
    SEND_SIZE_LIMIT,
    SEND_PASSWORD,
    SEND_EXPIRY,
    TRANSFER_DETAILS_EXPIRY,
}
