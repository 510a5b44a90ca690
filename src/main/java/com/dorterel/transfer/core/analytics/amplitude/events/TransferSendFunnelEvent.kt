/*
 * Analytics event for one transfer send funnel step, with a required step and three optional
 * upload details that default to null.
 */
package com.dorterel.transfer.core.analytics.amplitude.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import analytics.AnalyticsEvent

@JsonClass(generateAdapter = true)
data class TransferSendFunnelEvent(
    @Json(name = "Step") val step: String,
    @Json(name = "Upload Options Context") val uploadOptionsContext: String? = null,
    @Json(name = "File Upload Source") val fileUploadSource: String? = null,
    @Json(name = "File Upload Context") val fileUploadContext: String? = null
) : AnalyticsEvent {
    /**
     * Not a constructor parameter, so the adapter never reads or writes it.
     */
    override val eventName: String = "Transfer Send Funnel"
}
