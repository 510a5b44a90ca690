/*
 * Data error type whose code defaults to zero, with a non-null default message.
 */
package com.dorterel.transfer.core.models.errors

data class NoActiveSubscriptionErrorType(
    override val code: Int = 0,
    override val message: String = "No active subscription",
) : ErrorResultType
