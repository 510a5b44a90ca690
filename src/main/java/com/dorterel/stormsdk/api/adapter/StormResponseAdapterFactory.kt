/*
 * Lets Retrofit accept service methods that return Call<StormResponse<S, E>>. For any other return
 * type, get returns null so Retrofit tries the next factory. A bare Call or StormResponse without
 * type arguments fails with IllegalStateException. For a match, it asks Retrofit for a converter
 * of the error type and builds a StormResponseAdapter with the success type.
 */
package com.dorterel.stormsdk.api.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The factory which provides a new [StormResponseAdapter] instance
 */
class StormResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) {
            return null
        }
        check(returnType is ParameterizedType) {
            "return type must be parameterized" +
                " as Call<StormResponse<<Any>> or Call<StormResponse<out Any>>"
        }
        // The upper bound resolves wildcards, so Call<out StormResponse<...>> still matches.
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != StormResponse::class.java) {
            return null
        }
        check(responseType is ParameterizedType) {
            "Response must be parameterized" +
                " as StormResponse<Any> or StormResponse<out Any>"
        }
        val successBodyType = getParameterUpperBound(0, responseType)
        // The second type argument selects the converter that later parses bodies of non-2xx
        // responses.
        val errorBodyType = getParameterUpperBound(1, responseType)
        // The unchecked cast is needed because the error type is only known at runtime.
        val errorBodyConverter =
            retrofit.responseBodyConverter<Any>(errorBodyType, annotations) as Converter<ResponseBody, Any>
        return StormResponseAdapter<Any, Any>(successBodyType, errorBodyConverter)
    }
}
