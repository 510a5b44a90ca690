package com.dorterel.transfer.core.api.requests

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkAppSubscriberBody(
    @Json(name = "revenue_cat_product_id") val revenueCatProductId: String,
    @Json(name = "revenue_cat_user_id") val revenueCatUserId: String,
)
