/*
 * JSON body holding a file name and a Long size, where block lengths are Int.
 */
package com.dorterel.stormsdk.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileBody(
    @Json(name = "name") val name: String,
    @Json(name = "size") val size: Long
)
