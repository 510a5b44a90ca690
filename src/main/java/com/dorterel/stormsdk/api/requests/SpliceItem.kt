package com.dorterel.stormsdk.api.requests

import ii.p_2
import ii.u_2

@u_2(generateAdapter = true)
data class SpliceItem(
    @p_2(name = "block_ids") val blockIds: List<String>,
    @p_2(name = "item_type") val itemType: String,
    @p_2(name = "path") val path: String,
)
