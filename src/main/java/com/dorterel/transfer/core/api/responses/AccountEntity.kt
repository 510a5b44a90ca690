/*
 * Holds an account as read from JSON and converts it into the Account model field by field.
 */
package com.dorterel.transfer.core.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorterel.transfer.core.models.user.Account

@JsonClass(generateAdapter = true)
data class AccountEntity(
    @Json(name = "id")
    val id: Int,
    @Json(name = "active_subscription")
    val hasActiveSubscription: Boolean,
    @Json(name = "storage_limit")
    val storageLimit: Long?,
    @Json(name = "transfer_limit")
    val transferLimit: Long?,
    @Json(name = "storage_used")
    val storageUsed: Long,
    @Json(name = "revenue_cat_user_id")
    val revenueCatUserId: String,
    @Json(name = "subscription")
    val subscription: SubscriptionEntity?,
) {
    /**
     * Copies every field unchanged except subscription. That field is converted with
     * mapToSubscription when present and stays null when the JSON held null or left it out.
     */
    fun mapToAccount(): Account {
        return Account(
            id = id,
            hasActiveSubscription = hasActiveSubscription,
            storageLimit = storageLimit,
            transferLimit = transferLimit,
            storageUsed = storageUsed,
            revenueCatUserId = revenueCatUserId,
            subscription = subscription?.mapToSubscription(),
        )
    }
}
