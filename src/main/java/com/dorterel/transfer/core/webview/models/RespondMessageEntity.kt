package com.dorterel.transfer.core.webview.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Сущность ответного сообщения вебвью
 */
@JsonClass(generateAdapter = true)
data class RespondMessageEntity(
    @Json(name = "type") val type: String,
    @Json(name = "txId") val txId: String,
    @Json(name = "error") val error: String? = null,
    @Json(name = "payload") val payload: PayLoadEntity? = null,
    @Json(name = "meta") val meta: String? = null
)
