/*
 * Moshi-mapped pair of nullable strings read from JSON keys auth0_user_id and email.
 */
package com.dorterel.transfer.core.models.transferoverview

import com.squareup.moshi.Json

data class Creator(
    @Json(name = "auth0_user_id")
    val auth0UserId: String?,
    @Json(name = "email")
    val email: String?
)
