/*
 * Moshi-parsed envelope of an announce reply, pairing the "ok" flag with the block list.
 */
package com.dorterel.stormsdk.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnounceBlocksEntity(
        @Json(name = "data") val body: AnnounceDataEntity,
        @Json(name = "ok") val isOk: Boolean)
