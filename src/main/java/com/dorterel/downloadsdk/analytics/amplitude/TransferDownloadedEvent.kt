package com.dorterel.downloadsdk.analytics.amplitude

import analytics.AmplitudeEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TransferDownloadedEvent(
    @Json(name = "Download Type")
    val downloadType: String,
    @Json(name = "Transfer Type")
    val transferType: String,
    @Json(name = "Number of Files")
    val filesNumber: Int
) : AmplitudeEvent {

    override val eventName: String = "Transfer Downloaded"
}
