/*
 * Models a finalise response: its files, state, expiry, shortened URL and naming details.
 */
package com.dorterel.stormsdk.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter requires id, files, state, display_name, recommended_filename and
 * password_protected; files are parsed as FileEntity, so one bad element fails the whole body.
 */
@JsonClass(generateAdapter = true)
data class FinaliseEntity(
    @Json(name = "id")
    val id: String,
    @Json(name = "from")
    val from: String?,
    @Json(name = "files")
    val files: List<FileEntity>,
    @Json(name = "expires_at")
    val expiresAt: String?,
    @Json(name = "uploaded_at")
    val uploadedAt: String?,
    @Json(name = "state")
    val state: String,
    @Json(name = "size")
    val size: Long?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "display_name")
    val displayName: String,
    @Json(name = "shortened_url")
    val shortenedUrl: String?,
    @Json(name = "recommended_filename")
    val recommendedFileName: String,
    @Json(name = "password_protected")
    val passwordProtected: Boolean,
    @Json(name = "paid")
    val paid: Boolean?
)
