/*
 * Internal JSON entry that describes one item by path and item_type string, along with its list of
 * BlockBody lengths.
 */
package com.dorterel.stormsdk.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PreflightItemBody(
    @Json(name = "blocks") val blocks: List<BlockBody>,
    @Json(name = "item_type") val itemType: String,
    @Json(name = "path") val path: String
)
