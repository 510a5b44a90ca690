package com.dorterel.transfer.core.models.transferoverview

import ii.p_2

data class TransferOverviewFile(
    @p_2(name = "id") val id: String,
    @p_2(name = "name") val name: String,
    @p_2(name = "size") val size: Long,
    @p_2(name = "item_type") val itemType: String
)
