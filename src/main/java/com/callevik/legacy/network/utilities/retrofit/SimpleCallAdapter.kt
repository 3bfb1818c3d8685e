/*
 * Lets Retrofit service methods return SimpleCall<X>. Factory matches those return types, reads X
 * and builds an adapter that asks Retrofit for the raw ResponseBody. Each Call is wrapped in
 * SimpleCallImpl, which parses the body with Gson into X.
 */
package com.callevik.legacy.network.utilities.retrofit

import com.callevik.android.network.logging.NetworkLogger
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * A retrofit CallAdapter that deserializes the call using a gson instance.
 * For this to work, declare the generic type and wrap it in a [SimpleCall] instance.
 *
 * Example on a service interface method.
 *
 * SimpleCall<MyObject> getDemoFromServer();
 */
class SimpleCallAdapter<T>(
    private var mElementType: Type,
    private var mCallbackExecutor: Executor,
    private val networkLogger: NetworkLogger
) : CallAdapter<ResponseBody, SimpleCall<T>> {

    /**
     * Retrofit delivers the untouched body, so Gson parsing happens in
     * SimpleCallImpl.parseResponse.
     */
    override fun responseType(): Type {
        return ResponseBody::class.java
    }

    override fun adapt(call: Call<ResponseBody>): SimpleCall<T> {
        return SimpleCallImpl(call, mElementType, mCallbackExecutor, networkLogger = networkLogger)
    }

    class Factory(private val networkLogger: NetworkLogger) : CallAdapter.Factory() {

        override fun get(
            returnType: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
        ): CallAdapter<*, *>? {
            // Returning null tells Retrofit to try its other adapter factories for return types
            // that are not SimpleCall.
            if (getRawType(returnType) != SimpleCall::class.java) {
                return null
            }

            if (returnType !is ParameterizedType) {
                throw IllegalStateException(
                    "must have generic type (e.g., SimpleCall<Event>)"
                )
            }

            // For SimpleCall<List<Event>> this yields List<Event>, the type Gson later parses
            // into.
            val elementType = getParameterUpperBound(
                0, returnType
            )
            val callbackExecutor = retrofit.callbackExecutor()
            // The type argument is Any; the real target type travels as elementType.
            return SimpleCallAdapter<Any>(elementType!!, callbackExecutor!!, networkLogger)
        }
    }

    /**
     * The gson default is replaced by SimpleCallPolicyConverter with an instance built for a
     * ValidationPolicy.
     */
    class SimpleCallImpl<T>(
        call: Call<ResponseBody>,
        listElementType: Type,
        callbackExecutor: Executor?,
        private val gson: Gson = RetrofitTools.gson(),
        networkLogger: NetworkLogger
    ) : BaseCall<T>(call, listElementType, callbackExecutor, networkLogger), SimpleCall<T> {

        @Throws(ConnectionException::class)
        override fun execute(): T {
            return executeCall()
        }

        override fun parseResponse(body: ResponseBody): T {
            val jsonReader = gson.newJsonReader(body.charStream())
            // use closes the body once parsing ends, even if Gson throws.
            return body.use {
                gson.fromJson<T>(jsonReader, elementType)
            }
        }
    }
}
