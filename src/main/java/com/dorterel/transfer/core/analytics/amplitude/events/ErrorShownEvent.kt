package com.dorterel.transfer.core.analytics.amplitude.events

import analytics.Event
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ErrorShownEvent(
    @Json(name = "Error Type")
    val type: String,
    @Json(name = "Reason")
    val reason: String? = null
) : Event {
    override val eventName: String = "Error Shown"
}
