/*
 * Models a file entry with a chunk size and retry count.
 */
package com.dorterel.stormsdk.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id and name are required by the generated adapter; every other field may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class FileLinkEntity(
    @Json(name = "chunk_size")
    val chunkSize: Int?,
    @Json(name = "id")
    val id: String,
    @Json(name = "item_type")
    val itemType: String?,
    @Json(name = "name")
    val name: String,
    @Json(name = "retries")
    val retries: Int?,
    @Json(name = "size")
    val size: Long?
)
