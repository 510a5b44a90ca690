/*
 * Base request body for downloading a transfer's files. It has a required security hash and file
 * ID list, an optional recipient, password and domain user, and an intent that defaults to auto.
 */
package com.dorterel.transfer.core.api.requests.download

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseDownloadTransferBody(
    @Json(name = "security_hash")
    open val securityHash: String,
    @Json(name = "recipient_id")
    open val recipientId: String? = null,
    @Json(name = "password")
    open val password: String? = null,
    @Json(name = "domain_user_id")
    open val domainUserId: String? = null,
    @Json(name = "file_ids")
    open val fileIds: List<String>,
    @Json(name = "intent")
    open val intent: String = "auto"
)
