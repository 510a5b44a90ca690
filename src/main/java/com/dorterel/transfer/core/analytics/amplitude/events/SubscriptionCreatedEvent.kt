/*
 * Carries a "Subscription Created" analytics event with three required strings: context,
 * subscription tier and billing period, the last sent as "Billing Period".
 */
package com.dorterel.transfer.core.analytics.amplitude.events

import analytics.AnalyticsEvent as Event
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SubscriptionCreatedEvent(
    @Json(name = "Context")
    val context: String,
    @Json(name = "Subscription Tier")
    val subscriptionTier: String,
    @Json(name = "Billing Period")
    val billingOption: String
) : Event {
    override val eventName: String = "Subscription Created"
}
