/*
 * Request body for previews: security_hash, width and height are required, while password and
 * file_ids default to null and may be left out.
 */
package com.dorterel.transfer.core.api.requests.previews

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreviewsBody(
    @Json(name = "security_hash") val securityHash: String,
    @Json(name = "width") val width: Int,
    @Json(name = "height") val height: Int,
    @Json(name = "password") val password: String? = null,
    @Json(name = "file_ids") val fileIds: List<String>? = null,
)
