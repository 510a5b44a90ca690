/*
 * Request body that sends a device identifier, a push token and a user agent, all required
 * non-null strings under snake_case keys.
 */
package com.dorterel.transfer.core.api.requests.device

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateDevicePushTokenBody(
    @Json(name = "device_identifier")
    val deviceIdentifier: String,
    @Json(name = "push_token")
    val pushToken: String,
    @Json(name = "user_agent")
    val userAgent: String
)
