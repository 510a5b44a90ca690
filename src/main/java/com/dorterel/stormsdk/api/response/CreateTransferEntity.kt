/*
 * Moshi model of a create-transfer reply. Nullable fields parse as null when their keys are absent
 * or null. The generated adapter fails if files, securityHash or stormUploadToken is missing or
 * null, since those three are non-null.
 */
package com.dorterel.stormsdk.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Recipients is typed List<Any>, so its elements arrive as Moshi's generic maps, lists, strings,
 * doubles or booleans rather than a typed class.
 */
@JsonClass(generateAdapter = true)
data class CreateTransferEntity(
        @Json(name = "account_id") val accountId: String?,
        @Json(name = "creator") val creator: CreatorLinkEntity?,
        @Json(name = "deleted_at") val deletedAt: String?,
        @Json(name = "display_name") val displayName: String?,
        @Json(name = "expires_at") val expiresAt: String?,
        @Json(name = "expiry_in_seconds") val expiryInSeconds: Int?,
        @Json(name = "files") val files: List<FileLinkEntity>,
        @Json(name = "from") val from: String?,
        @Json(name = "id") val id: String?,
        @Json(name = "message") val message: String?,
        @Json(name = "number_of_downloads") val numberOfDownloads: Int?,
        @Json(name = "password_protected") val isPasswordProtected: Boolean?,
        @Json(name = "recipients") val recipients: List<Any>?,
        @Json(name = "recommended_filename") val recommendedFilename: String?,
        @Json(name = "security_hash") val securityHash: String,
        @Json(name = "shortened_url") val shortenedUrl: String?,
        @Json(name = "size") val size: String?,
        @Json(name = "state") val state: String?,
        @Json(name = "storm_upload_token") val stormUploadToken: String,
        @Json(name = "transfer_type") val transferType: Int?,
        @Json(name = "uploaded_at") val uploadedAt: String?
)
