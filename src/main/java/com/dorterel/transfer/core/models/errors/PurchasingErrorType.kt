/*
 * Plain error type whose code defaults to zero and message to null.
 */
package com.dorterel.transfer.core.models.errors

class PurchasingErrorType(override val code: Int = 0, override val message: String? = null) : ErrorResultType
