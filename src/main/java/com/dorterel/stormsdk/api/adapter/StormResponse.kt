package com.dorterel.stormsdk.api.adapter

/**
 * Sealed class representing different response cases
 */
sealed class StormResponse<out T, out U> {
    /** Represents a successful response */
    data class Success<T : Any>(val code: Int, val body: T?) : StormResponse<T, Nothing>()

    /** Represents an error response to the api call */
    data class ApiError<U : Any>(
        val code: Int,
        val body: U? = null,
        val error: Throwable? = null
    ) : StormResponse<Nothing, U>()

    /** Represents a network error occurred during communication (no internet, timeout). */
    data class NetworkError(val error: Throwable? = null) : StormResponse<Nothing, Nothing>()

    /** Represents an unknown error */
    data class UnknownError(val code: Int?, val error: Throwable?) : StormResponse<Nothing, Nothing>()
}
