/*
 * Error type whose message, though nullable, must be passed explicitly; code defaults to zero.
 */
package com.dorterel.transfer.core.models.errors

class UnauthorizedErrorType(override val code: Int = 0, override val message: String?) : ErrorResultType
