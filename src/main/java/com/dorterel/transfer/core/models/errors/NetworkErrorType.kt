/*
 * A network error result; code defaults to 0 and message to null.
 */
package com.dorterel.transfer.core.models.errors

class NetworkErrorType(override val code: Int = 0, override val message: String? = null) : ErrorResultType
