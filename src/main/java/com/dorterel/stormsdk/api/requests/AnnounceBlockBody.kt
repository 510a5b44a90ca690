/*
 * JSON request element that pairs one block's content_length with its content_md5_hex string.
 */
package com.dorterel.stormsdk.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnounceBlockBody(
    @Json(name = "content_length") val contentLength: Int,
    @Json(name = "content_md5_hex") val contentMd5Hex: String,
)
