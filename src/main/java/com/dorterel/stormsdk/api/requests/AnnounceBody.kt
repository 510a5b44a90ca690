package com.dorterel.stormsdk.api.requests

import ii.p_2
import ii.u_2

@u_2(generateAdapter = true)
data class AnnounceBody(
    @p_2(name = "blocks") val blocks: List<AnnounceBlockBody>,
)
