/*
 * Carries a "Subscription Funnel" analytics event with a required context and step. Its optional
 * plan, billing period and purchase failure reason each default to null and are sent under the
 * listed JSON names.
 */
package com.dorterel.transfer.core.analytics.amplitude.events

import analytics.AnalyticsEvent as Event
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SubscriptionFunnelEvent(
    @Json(name = "Context")
    val context: String,
    @Json(name = "Step")
    val step: String,
    @Json(name = "Plan")
    val plan: String? = null,
    @Json(name = "Billing Period")
    val billingOption: String? = null,
    @Json(name = "Purchase Failure Reason")
    val failureReason: String? = null
) : Event {
    override val eventName: String = "Subscription Funnel"
}
