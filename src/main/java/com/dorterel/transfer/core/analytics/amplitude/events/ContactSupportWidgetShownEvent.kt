/*
 * Carries one analytics event recording whether the transfer was paid, sent under the JSON key
 * "Paid Transfer".
 */
package com.dorterel.transfer.core.analytics.amplitude.events

import analytics.AnalyticsEvent as Event
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ContactSupportWidgetShownEvent(
    @Json(name = "Paid Transfer")
    val isPaid: Boolean,
) : Event {
    /**
     * Declared in the body, so it stays out of equals, copy and the JSON payload.
     */
    override val eventName: String = "Contact Support Widget Shown"
}
