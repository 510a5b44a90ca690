package com.dorterel.transfer.core.utils

import errors.ApiException
import errors.NetworkException
import java.io.IOException
import ut.r_2

class SuspendCallWrapper<T>(private val block: suspend () -> T) {
    /**
     * r_2 is checked before IOException. The original exception is not attached to the one thrown,
     * and other exceptions pass through unchanged.
     */
    suspend fun call(): T {
        return try {
            block()
        } catch (e: r_2) {
            throw ApiException()
        } catch (e: IOException) {
            throw NetworkException()
        }
    }
}
