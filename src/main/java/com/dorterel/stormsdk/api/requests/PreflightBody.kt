/*
 * Internal JSON request that lists PreflightItemBody entries under the items key.
 */
package com.dorterel.stormsdk.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PreflightBody(
    @Json(name = "items") val items: List<PreflightItemBody>,
)
