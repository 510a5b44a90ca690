/*
 * Pairs a file id with an optional preview URL read from JSON.
 */
package com.dorterel.transfer.core.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferPreviewEntity(
    @Json(name = "file_id") val fileId: String,
    @Json(name = "preview_url") val previewUrl: String?
)
