/*
 * Request body carrying the RevenueCat product ID and user ID, both non-null, for linking an app
 * subscriber.
 */
package com.dorterel.transfer.core.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkAppSubscriberBody(
    @Json(name = "revenue_cat_product_id") val revenueCatProductId: String,
    @Json(name = "revenue_cat_user_id") val revenueCatUserId: String,
)
