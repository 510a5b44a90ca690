/*
 * User context event serialized by Moshi under snake_case keys, with a nullable product user ID
 * and a fixed schema string.
 */
package com.dorterel.transfer.datatracking.analytics.snowplow.models

import com.squareup.moshi.Json

class UserContext(
    @Json(name = "product_user_id")
    val productUserId: String?,
    @Json(name = "user_type")
    val userType: String,
) : SelfDescribingEvent {
    override val customSchema: String = "iglu:com.dorterel/user_context/jsonschema/1-0-3"
}
