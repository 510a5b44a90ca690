/*
 * Request body holding a required security hash plus an optional recipient id and password, mapped
 * to snake_case JSON keys by Moshi and made Android-parcelable through Parcelize.
 */
package com.dorterel.transfer.core.api.requests.metadata

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
open class BaseTransferMetadataBody(
    @Json(name = "security_hash") open val securityHash: String,
    @Json(name = "recipient_id") open val recipientId: String? = null,
    @Json(name = "password") open val password: String? = null,
) : Parcelable
