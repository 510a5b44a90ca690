/*
 * Models a subscription as decoded from JSON, with only id required, and copies it field by field
 * into the domain Subscription.
 */
package com.dorterel.transfer.core.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorterel.transfer.core.models.user.Subscription

@JsonClass(generateAdapter = true)
data class SubscriptionEntity(
    @Json(name = "id") val id: Int,
    @Json(name = "ends_at") val endsAt: String?,
    @Json(name = "interval") val interval: String?,
    @Json(name = "payment_method") val paymentMethod: String?,
    @Json(name = "status") val status: String?
) {
    /**
     * Each value passes through unchanged, so nulls from the response stay null.
     */
    fun mapToSubscription(): Subscription = Subscription(
            id = this.id,
            endsAt = this.endsAt,
            interval = this.interval,
            paymentMethod = this.paymentMethod,
            status = this.status
    )
}
