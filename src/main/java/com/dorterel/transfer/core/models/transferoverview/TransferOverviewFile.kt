/*
 * Describes one file listed in a transfer overview, read from JSON through Moshi's field-name
 * annotations.
 */
package com.dorterel.transfer.core.models.transferoverview

import com.squareup.moshi.Json

data class TransferOverviewFile(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "size") val size: Long,
    @Json(name = "item_type") val itemType: String
)
