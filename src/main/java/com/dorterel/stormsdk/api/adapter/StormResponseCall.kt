/*
 * Wraps a Retrofit call so that every asynchronous outcome reaches the callback's onResponse as a
 * StormResponse and never reaches onFailure. A 2xx response becomes Success with its possibly null
 * body, and any other code becomes ApiError. An IOException failure becomes NetworkError, and any
 * other throwable becomes UnknownError. Only enqueue works, because execute throws. Cancel, the
 * state checks, request and timeout all go straight to the delegate, and clone pairs a cloned
 * delegate with the same error converter.
 */
package com.dorterel.stormsdk.api.adapter

import errors.ApiException
import java.io.IOException
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

/**
 * Implementation of [Call] that returns [StormResponse] using the delegate
 *
 * @param delegate Retrofit call
 * @param errorConverter Converter for [Response.errorBody] to [E]
 */
internal class StormResponseCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    internal val errorConverter: Converter<ResponseBody, E>
) : Call<StormResponse<S?, E?>> {
    override fun enqueue(
        callback: Callback<StormResponse<S?, E?>>
    ) = delegate.enqueue(
        object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                val code = response.code()
                if (response.isSuccessful) {
                    callback.onResponse(
                        this@StormResponseCall,
                        Response.success(StormResponse.Success(code, response.body()))
                    )
                } else {
                    // A missing body, a contentLength of 0 or a conversion failure each give null.
                    // A length of -1 (unknown) still reaches the converter. For example, a 404
                    // with an empty body ends as ApiError(404, null, ApiException()).
                    val errorBody = when {
                        response.errorBody() == null -> null
                        response.errorBody()!!.contentLength() == 0L -> null
                        else -> try {
                            errorConverter.convert(response.errorBody()!!)
                        } catch (closure: Throwable) {
                            // The failure is dropped, so the status code is still reported without
                            // a body.
                            null
                        }
                    }
                    when {
                        // The exception message is the converted body's toString.
                        errorBody != null -> callback.onResponse(
                            this@StormResponseCall,
                            Response.success(
                                StormResponse.ApiError(code, errorBody, ApiException(errorBody.toString()))
                            )
                        )
                        else -> callback.onResponse(
                            this@StormResponseCall,
                            Response.success(StormResponse.ApiError(code, null, ApiException()))
                        )
                    }
                }
            }

            // Transport failures are also wrapped in a successful Retrofit Response, so callers
            // only need to check the StormResponse subtype.
            override fun onFailure(call: Call<S>, t: Throwable) {
                callback.onResponse(
                    this@StormResponseCall,
                    Response.success(
                        when (t) {
                            is IOException -> StormResponse.NetworkError(t)
                            else -> StormResponse.UnknownError(null, t)
                        }
                    )
                )
            }
        }
    )

    override fun isExecuted() = delegate.isExecuted

    override fun clone() = StormResponseCall(delegate.clone(), errorConverter)

    override fun isCanceled() = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    override fun execute(): Response<StormResponse<S?, E?>> =
        throw UnsupportedOperationException("StormResponseCall doesn't support execute")

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
