/*
 * Holds the required direct_link string from a transfer download response.
 */
package com.dorterel.transfer.core.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferDownload(
    @Json(name = "direct_link")
    val directLink: String
)
