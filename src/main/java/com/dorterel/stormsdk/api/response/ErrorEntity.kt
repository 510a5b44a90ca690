/*
 * Carries the message field of an error response body parsed by Moshi.
 */
package com.dorterel.stormsdk.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorEntity(
        @Json(name = "message")
        val message: String?
)
