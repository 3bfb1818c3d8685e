/*
 * Wraps a Retrofit callback so each response and failure is first handed to NetworkLogger with its
 * request, then passed unchanged to the delegate.
 */
package com.callevik.android.network.logging

import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrofitLoggingCallback<T>(
    private val logger: NetworkLogger,
    private val request: Request,
    private val delegate: Callback<T>,
) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        logger.logResponse(response, request)
        delegate.onResponse(call, response)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        logger.logException(t, request)
        delegate.onFailure(call, t)
    }
}
