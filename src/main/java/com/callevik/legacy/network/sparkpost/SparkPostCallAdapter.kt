package com.callevik.legacy.network.sparkpost

import android.net.Uri
import com.callevik.android.network.logging.NetworkLogger
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor

/**
 * A custom retrofit [CallAdapter] that will use OkHttp to:
 * - read the redirect on the API and extract the resulting URL
 * - throw ConnectionExceptions with meaningful ConnectionExceptionTypes
 * - return a [SimpleCall] to conform with the rest of our codebase
 */
class SparkPostCallAdapter(
    private val callbackExecutor: Executor?,
    private val networkLogger: NetworkLogger
) : CallAdapter<ResponseBody, SimpleCall<Uri>> {

    override fun adapt(call: Call<ResponseBody>): SimpleCall<Uri> = SparkPostCall(
        call = call,
        callbackExecutor = callbackExecutor,
        networkLogger = networkLogger
    )

    override fun responseType(): Type = ResponseBody::class.java

    class Factory(private val networkLogger: NetworkLogger) : CallAdapter.Factory() {
        override fun get(
            returnType: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
        ): CallAdapter<*, *>? {
            // only handle same call and generics as our custom type
            if (getRawType(returnType) != SimpleCall::class.java) return null

            // only allow the Uri return type
            if (returnType !is ParameterizedType || getParameterUpperBound(
                    0,
                    returnType
                ) != Uri::class.java
            ) {
                throw IllegalStateException("must always be SimpleCall<Uri>")
            }

            return SparkPostCallAdapter(
                callbackExecutor = retrofit.callbackExecutor(),
                networkLogger = networkLogger
            )
        }
    }
}
