/*
 * Holds one profile picture record read from JSON; every field is required and non-null: an int id
 * and three URL strings.
 */
package com.dorterel.transfer.core.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfilePictureEntity(
        @Json(name = "id")
        val id: Int,
        @Json(name = "source_url")
        val sourceUrl: String,
        @Json(name = "image_url")
        val imageUrl: String,
        @Json(name = "thumbnail_url")
        val thumbnailUrl: String
)
