/*
 * Holds one file record read from JSON and maps its snake_case keys to properties. id, name and
 * size are required; the display dimensions and the preview URL may be absent or null.
 */
package com.dorterel.transfer.core.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileEntity(
        @Json(name = "id")
        val id: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "size")
        val size: Long,
        @Json(name = "display_width")
        val displayWidth: Int?,
        @Json(name = "display_height")
        val displayHeight: Int?,
        @Json(name = "preview_url")
        val previewUrl: String?
)
