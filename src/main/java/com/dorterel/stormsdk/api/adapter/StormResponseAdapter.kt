package com.dorterel.stormsdk.api.adapter

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * The factory uses this type to find and instantiate adapter if return type of
 * Retrofit [Call] web client method suits.
 * It is used to support new web client return type [Call<StormResponse<*, *>>]
 *
 * @param successType Type of the response body
 * @param errorBodyConverter Converter for [Response.errorBody] to [E]
 */
internal class StormResponseAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<StormResponse<S?, E?>>> {
    override fun adapt(call: Call<S>) = StormResponseCall(call, errorBodyConverter)
    override fun responseType() = successType
}
