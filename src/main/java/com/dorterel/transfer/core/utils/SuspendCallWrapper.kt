package com.dorterel.transfer.core.utils

import errors.ApiException
import errors.NetworkException
import java.io.IOException
import retrofit2.HttpException

class SuspendCallWrapper<T>(private val block: suspend () -> T) {
    /**
     * HttpException is checked before IOException. The original exception is not attached to the one thrown,
     * and other exceptions pass through unchanged.
     */
    suspend fun call(): T {
        return try {
            block()
        } catch (e: HttpException) {
            throw ApiException()
        } catch (e: IOException) {
            throw NetworkException()
        }
    }
}
