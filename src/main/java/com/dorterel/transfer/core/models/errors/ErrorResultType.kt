/*
 * Common contract for error kinds: a numeric code and optional message.
 */
package com.dorterel.transfer.core.models.errors

interface ErrorResultType {
    val code: Int
    val message: String?
}
