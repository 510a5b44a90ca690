/*
 * Wraps the "blocks" array; Moshi rejects a reply where it is missing or null.
 */
package com.dorterel.stormsdk.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnounceDataEntity(
        @Json(name = "blocks") val blocks: List<BlockEntity>
)
