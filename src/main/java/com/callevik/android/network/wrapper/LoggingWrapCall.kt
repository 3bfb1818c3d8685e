/*
 * Decorates a Retrofit Call so that both execute and enqueue go through NetworkLogger.
 * Cancellation, state queries, request and timeout delegate straight to the wrapped call.
 */
package com.callevik.android.network.wrapper

import com.callevik.android.network.logging.NetworkLogger
import com.callevik.android.network.logging.RetrofitLoggingCallback
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class LoggingWrapCall<T>(
    private val call: Call<T>,
    private val networkLogger: NetworkLogger,
) : Call<T> {

    /**
     * Clones the inner call and wraps the copy again, so a retried call still logs.
     */
    override fun clone(): Call<T> {
        return LoggingWrapCall(call.clone(), networkLogger)
    }

    /**
     * The inner call runs inside networkLogger.log, which is handed the request before execution.
     */
    override fun execute(): Response<T> {
        return networkLogger.log(request()) {
            call.execute()
        }
    }

    /**
     * The caller's callback is passed to RetrofitLoggingCallback together with the logger and
     * request, and that wrapper is what the inner call receives.
     */
    override fun enqueue(callback: Callback<T>) {
        call.enqueue(
            RetrofitLoggingCallback(networkLogger, request(), callback),
        )
    }

    override fun isExecuted(): Boolean {
        return call.isExecuted
    }

    override fun cancel() {
        call.cancel()
    }

    override fun isCanceled(): Boolean {
        return call.isCanceled
    }

    override fun request(): Request {
        return call.request()
    }

    override fun timeout(): Timeout = call.timeout()
}
