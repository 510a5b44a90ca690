/*
 * Holds an outcome as Success with a value or Error with an ErrorResultType, which helpers test or
 * unwrap.
 */
package com.dorterel.transfer.core.models.base

import com.dorterel.transfer.core.models.errors.ErrorResultType

sealed class SyncResult<out T> {
    data class Success<out T>(val value: T) : SyncResult<T>()
    data class Error(val state: ErrorResultType) : SyncResult<Nothing>()
    fun exceptionOrNull() = (this as? Error)?.state

    /**
     * Also null for a Success holding null.
     */
    val orNull: T?
        get() = if (this is Success<T>) this.value else null

    val isError: Boolean
        get() = this is Error

    val isSuccess: Boolean
        get() = this is Success
}
