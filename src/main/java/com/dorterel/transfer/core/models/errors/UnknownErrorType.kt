/*
 * An error result of unknown cause, by default with code 0 and no message.
 */
package com.dorterel.transfer.core.models.errors

class UnknownErrorType(override val code: Int = 0, override val message: String? = null) : ErrorResultType
