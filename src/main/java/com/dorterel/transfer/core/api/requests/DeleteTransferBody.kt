package com.dorterel.transfer.core.api.requests

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteTransferBody(
    @Json(name = "xfer_ids") val transferIds: List<String>
)
