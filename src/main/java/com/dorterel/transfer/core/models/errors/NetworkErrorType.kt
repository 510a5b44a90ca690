package com.dorterel.transfer.core.models.errors

data class NetworkErrorType(
    override val code: Int = 0,
    override val message: String? = "Network error",
) : ErrorResultType
