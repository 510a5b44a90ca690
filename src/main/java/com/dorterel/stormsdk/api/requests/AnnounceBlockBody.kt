package com.dorterel.stormsdk.api.requests

import ii.p_2
import ii.u_2

@u_2(generateAdapter = true)
data class AnnounceBlockBody(
    @p_2(name = "content_length") val contentLength: Int,
    @p_2(name = "content_md5_hex") val contentMd5Hex: String,
)
