/*
 * Request body listing the transfer IDs to delete as one JSON array.
 */
package com.dorterel.transfer.core.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteTransferBody(
    @Json(name = "xfer_ids") val transferIds: List<String>
)
