/*
 * Describes one recipient: email and the downloaded flag are required, while id and security_hash
 * may be null or missing.
 */
package com.dorterel.transfer.core.api.responses.transferoverview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipientEntity(
    @Json(name = "id") val id: String?,
    @Json(name = "email") val email: String,
    @Json(name = "security_hash") val securityHash: String?,
    @Json(name = "transfer_downloaded") val isTransferDownloaded: Boolean
)
