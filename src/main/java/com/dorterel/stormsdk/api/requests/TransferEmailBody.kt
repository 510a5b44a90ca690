/*
 * Holds the JSON body of an email transfer request for Moshi. Callers must supply files,
 * recipients, message, sender, expiry option, the wants_storm flag and block size; the other
 * fields have defaults.
 */
package com.dorterel.stormsdk.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Optional strings default to empty, but expireIn and parentId default to null. Several Kotlin
 * names differ from their JSON keys, such as requiresStorm sent as wants_storm.
 */
@JsonClass(generateAdapter = true)
data class TransferEmailBody(
    @Json(name = "files") val files: List<FileBody>,
    @Json(name = "recipients") val recipients: List<String>,
    @Json(name = "message") val message: String,
    @Json(name = "from") val from: String,
    @Json(name = "display_name") val displayName: String? = "",
    @Json(name = "channel") val channel: String? = "",
    @Json(name = "password") val password: String? = "",
    @Json(name = "expire_in") val expireIn: Int? = null,
    @Json(name = "expire_after_option") val expireAfter: String,
    @Json(name = "parent_id") val parentId: String? = null,
    @Json(name = "ui_language") val uiLanguage: String? = "",
    @Json(name = "wants_storm") val requiresStorm: Boolean,
    @Json(name = "foreign_system") val foreignSystem: String? = "",
    @Json(name = "domain_user_id") val domainUserId: String? = "",
    @Json(name = "block_size") val blockSize: Int
)
