package com.dorterel.transfer.datatracking.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigValue(
    val value: String? = null,
    val payload: Any? = null,
) {
    /** The value under the name MainActivity reads it by. */
    val flag: String? get() = value
}
