/*
 * JSON body whose wants_storm flag is true unless the caller passes false.
 */
package com.dorterel.stormsdk.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinalizeTransferBody(
    @Json(name = "wants_storm") val wantsStorm: Boolean = true,
)
