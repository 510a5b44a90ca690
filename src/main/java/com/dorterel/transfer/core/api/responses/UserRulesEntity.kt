/*
 * Holds the user's limits and permissions as decoded from JSON: file and recipient counts, storage
 * and transfer limits, expiry defaults and permission flags; mapToRules turns it into the domain
 * UserRules.
 */
package com.dorterel.transfer.core.api.responses

import com.dorterel.transfer.core.models.user.UserRules
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter; decoding fails if a non-nullable field is missing, while the Long?
 * limits may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class UserRulesEntity(
    @Json(name = "maximum_number_of_files")
    val maximumNumberFiles: Int,
    @Json(name = "maximum_number_of_recipients")
    val maximumNumberRecipients: Int,
    @Json(name = "storage_limit")
    val storageLimit: Long?,
    @Json(name = "fair_use_storage_limit")
    val fairUseStorageLimit: Long?,
    @Json(name = "transfer_limit")
    val transferLimit: Long?,
    @Json(name = "transfer_limit_for_default_recipient")
    val transferLimitDefaultRecipient: Long?,
    @Json(name = "can_password_protect_transfers")
    val canPasswordProtectTransfers: Boolean,
    @Json(name = "default_free_expiry")
    val defaultFreeExpiry: String,
    @Json(name = "default_pro_expiry")
    val defaultProExpiry: String,
    @Json(name = "default_expiry")
    val defaultExpiry: String,
    @Json(name = "can_set_expiration")
    val canSetExpiration: Boolean,
) {
    /**
     * Builds the domain UserRules from defaultExpiry alone.
     */
    fun mapToRules(): UserRules {
        return UserRules(
            defaultExpiry,
        )
    }
}
