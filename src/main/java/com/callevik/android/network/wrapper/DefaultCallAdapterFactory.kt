package com.callevik.android.network.wrapper

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Handles the plain `Call<T>` (and suspend `T`) API methods, wrapping each call with
 * [LoggingCallWrapper] so failed responses and errors are logged.
 */
class DefaultCallAdapterFactory(
    private val loggingCallWrapper: LoggingCallWrapper,
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, Call<Any>> {
            override fun responseType(): Type = responseType

            override fun adapt(call: Call<Any>): Call<Any> = loggingCallWrapper.wrap(call)
        }
    }
}
