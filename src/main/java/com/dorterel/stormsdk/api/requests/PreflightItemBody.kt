package com.dorterel.stormsdk.api.requests

import ii.p_2
import ii.u_2

@u_2(generateAdapter = true)
internal data class PreflightItemBody(
    @p_2(name = "blocks") val blocks: List<BlockBody>,
    @p_2(name = "item_type") val itemType: String,
    @p_2(name = "path") val path: String
)
