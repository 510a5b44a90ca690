/*
 * Holds one transfer overview read from JSON, with each property bound to a snake_case key through
 * @Json. Nullable types mark keys that may be absent or null, and the files, creator and
 * recipients come from their own entity types.
 */
package com.dorterel.transfer.core.api.responses.transferoverview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi look for TransferOverviewEntityJsonAdapter by name. Renaming
 * a key or changing a property's nullability here must be matched by that adapter's options list
 * and null checks.
 */
@JsonClass(generateAdapter = true)
data class TransferOverviewEntity(
    @Json(name = "id")
    val id: String,
    @Json(name = "from")
    val from: String?,
    @Json(name = "state")
    val state: String,
    @Json(name = "size")
    val size: Long?,
    @Json(name = "shortened_url")
    val shortenedUrl: String,
    @Json(name = "security_hash")
    val securityHash: String,
    @Json(name = "password_protected")
    val isPasswordProtected: Boolean,
    @Json(name = "message")
    val message: String?,
    @Json(name = "display_name")
    val displayName: String,
    @Json(name = "recommended_filename")
    val recommendedFileName: String,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "uploaded_at")
    val uploadedAt: String,
    @Json(name = "expires_at")
    val expiresAt: String?,
    @Json(name = "expiry_in_seconds")
    val expiryInSeconds: Long?,
    @Json(name = "number_link_downloads")
    val numberLinkDownloads: Long?,
    @Json(name = "files")
    val files: List<TransferOverviewFileEntity>,
    @Json(name = "creator")
    val creator: CreatorEntity?,
    @Json(name = "recipients")
    val recipients: List<RecipientEntity>,
    @Json(name = "paid")
    val paid: Boolean?,
)
