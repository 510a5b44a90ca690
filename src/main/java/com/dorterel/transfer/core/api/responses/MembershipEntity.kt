/*
 * Holds one membership record read from JSON, including a nested account, and converts it into the
 * Membership model.
 */
package com.dorterel.transfer.core.api.responses

import com.dorterel.transfer.core.models.user.Membership

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipEntity(
        @Json(name = "id")
        val id: Int,
        @Json(name = "role")
        val role: String,
        @Json(name = "storage_full")
        val isStorageFull: Boolean,
        @Json(name = "account")
        val account: AccountEntity,
        @Json(name = "subdomain_name")
        val subdomainName: String?
) {
    /**
     * Also converts the nested account; a null or absent subdomain_name becomes an empty string,
     * so Membership never receives null there.
     */
    fun mapToMembership(): Membership {
        return Membership(
                id = id,
                role = role,
                isStorageFull = isStorageFull,
                account = account.mapToAccount(),
                subdomainName = subdomainName ?: ""
        )
    }
}
