/*
 * Wraps a Retrofit Call in LoggingWrapCall so its execution passes through the given
 * NetworkLogger.
 */
package com.callevik.android.network.wrapper

import com.callevik.android.network.logging.NetworkLogger
import retrofit2.Call

class LoggingCallWrapper constructor(private val networkLogger: NetworkLogger) {

    fun <T> wrap(call: Call<T>): Call<T> {
        return LoggingWrapCall(call, networkLogger)
    }
}
