package com.dorterel.transfer.core.webview.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Модель сущности нагрузки
 */
@JsonClass(generateAdapter = true)
data class PayLoadEntity(
    @Json(name = "accessToken") val accessToken: String,
    @Json(name = "idToken") val idToken: String
)
