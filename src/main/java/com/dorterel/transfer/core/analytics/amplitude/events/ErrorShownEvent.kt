/*
 * Carries an "Error Shown" analytics event with a required error type and an optional reason that
 * defaults to null.
 */
package com.dorterel.transfer.core.analytics.amplitude.events

import analytics.AnalyticsEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ErrorShownEvent(
    @Json(name = "Error Type")
    val type: String,
    @Json(name = "Reason")
    val reason: String? = null
) : AnalyticsEvent {
    override val eventName: String = "Error Shown"
}
