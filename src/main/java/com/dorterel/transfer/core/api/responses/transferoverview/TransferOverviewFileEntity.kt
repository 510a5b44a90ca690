/*
 * Holds one file record from a transfer overview response; Moshi maps the JSON key item_type onto
 * itemType.
 */
package com.dorterel.transfer.core.api.responses.transferoverview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferOverviewFileEntity(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "size") val size: Long,
    @Json(name = "item_type") val itemType: String
)
