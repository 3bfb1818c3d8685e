/*
 * Lets Retrofit interface methods return SimpleCall<Uri>. The Factory selects this adapter for
 * that return type, and adapt wraps each raw-body call in a SparkPostCall that shares Retrofit's
 * callback executor and the logger.
 */
package com.callevik.network.sparkpost

import android.net.Uri
import com.callevik.android.network.logging.NetworkLogger
import com.callevik.network.utilities.retrofit.SimpleCall
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class SparkPostCallAdapter(
        val callbackExecutor: Executor?,
        private val networkLogger: NetworkLogger) : CallAdapter<ResponseBody, SimpleCall<Uri>> {
    override fun adapt(call: Call<ResponseBody>): SimpleCall<Uri> {
        return SparkPostCall(
                call = call,
                callbackExecutor = callbackExecutor,
                networkLogger = networkLogger
        )
    }

    /**
     * Retrofit hands over the undecoded body, and only the status and headers are read later.
     */
    override fun responseType(): Type {
        return ResponseBody::class.java
    }

    class Factory(private val networkLogger: NetworkLogger) : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null lets Retrofit try its other adapter factories. A SimpleCall with no
            // type argument, or with any argument other than Uri, fails with IllegalStateException
            // instead.
            if (getRawType(returnType) != SimpleCall::class.java) {
                return null
            }

            if (returnType is ParameterizedType) {
                val observableType = getParameterUpperBound(0, returnType)
                if (observableType == Uri::class.java) {
                    return SparkPostCallAdapter(retrofit.callbackExecutor(), networkLogger)
                }
            }
            throw IllegalStateException("must always be SimpleCall<Uri>")
        }
    }
}
