/*
 * Analytics event for a user sign-in, carrying the required identity provider under the JSON key
 * "Identity Provider".
 */
package com.dorterel.transfer.core.analytics.amplitude.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import analytics.AnalyticsEvent

@JsonClass(generateAdapter = true)
data class UserSignInEvent(
    @Json(name = "Identity Provider") val identifyProvider: String
) : AnalyticsEvent {
    override val eventName: String = "User Signed In"
}
