/*
 * JSON block entry that carries only content_length; AnnounceBlockBody also adds an MD5 hex
 * string.
 */
package com.dorterel.stormsdk.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlockBody(
    @Json(name = "content_length") val contentLength: Int
)
