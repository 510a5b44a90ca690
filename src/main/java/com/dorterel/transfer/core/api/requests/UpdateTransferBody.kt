/*
 * Request body for editing a transfer; both fields default to null, so callers may set either one.
 */
package com.dorterel.transfer.core.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateTransferBody(
    @Json(name = "delete_after") val deleteAfter: String? = null,
    @Json(name = "display_name") val displayName: String? = null
)
