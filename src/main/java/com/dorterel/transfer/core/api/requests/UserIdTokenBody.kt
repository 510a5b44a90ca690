/*
 * Request body that carries a single ID token under the JSON key id_token.
 */
package com.dorterel.transfer.core.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserIdTokenBody(
    @Json(name = "id_token")
    val idToken: String
)
