/*
 * Analytics event for a finished transfer download; Moshi's generated adapter writes each property
 * under its spaced JSON key.
 */
package com.dorterel.downloadsdk.analytics.amplitude

import analytics.AnalyticsEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferDownloadedEvent(
    @Json(name = "Download Type")
    val downloadType: String,
    @Json(name = "Transfer Type")
    val transferType: String,
    @Json(name = "Number of Files")
    val filesNumber: Int
) : AnalyticsEvent {

    /**
     * Fixed name, independent of the constructor values.
     */
    override val eventName: String = "Transfer Downloaded"
}
