/*
 * JSON request that wraps a list of AnnounceBlockBody entries under the blocks key.
 */
package com.dorterel.stormsdk.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnounceBody(
    @Json(name = "blocks") val blocks: List<AnnounceBlockBody>,
)
