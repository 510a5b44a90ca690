package com.dorterel.stormsdk.api.requests

import ii.p_2
import ii.u_2

@u_2(generateAdapter = true)
data class FileBody(
    @p_2(name = "name") val name: String,
    @p_2(name = "size") val size: Long
)
