package com.dorterel.stormsdk.api.requests

import ii.p_2
import ii.u_2

@u_2(generateAdapter = true)
data class FinalizeTransferBody(
    @p_2(name = "wants_storm") val wantsStorm: Boolean = true,
)
