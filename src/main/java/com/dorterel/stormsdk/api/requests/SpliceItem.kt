/*
 * JSON entry that ties a path and item_type string to a list of block ID strings.
 */
package com.dorterel.stormsdk.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpliceItem(
    @Json(name = "block_ids") val blockIds: List<String>,
    @Json(name = "item_type") val itemType: String,
    @Json(name = "path") val path: String,
)
