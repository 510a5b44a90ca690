/*
 * Holds a decoded status summary: a list of components, each pairing a required name with a
 * required status string.
 */
package com.dorterel.transfer.core.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusSummaryEntity(
    @Json(name = "components")
    val components: List<Component>
) {
    @JsonClass(generateAdapter = true)
    data class Component(
        @Json(name = "name")
        val name: String,
        @Json(name = "status")
        val status: String
    )
}
