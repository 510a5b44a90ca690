package com.dorterel.transfer.core.webview.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Сущность запроса веб-токена
 */
@JsonClass(generateAdapter = true)
data class WebTokenRequestEntity(
    @Json(name = "type") val type: String,
    @Json(name = "txId") val txId: String,
    @Json(name = "error") val error: String? = null
)
