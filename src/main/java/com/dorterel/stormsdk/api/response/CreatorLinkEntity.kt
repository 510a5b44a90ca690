/*
 * Models a JSON response body pairing a user id with an email address, either of which may be
 * null.
 */
package com.dorterel.stormsdk.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatorLinkEntity(
        @Json(name = "auth0_user_id")
        val auth0UserId: String?,
        @Json(name = "email")
        val email: String?
)
