package com.dorterel.transfer.core.models.errors

data class UnknownErrorType(
    override val code: Int = 0,
    override val message: String? = "Unknown error",
) : ErrorResultType
