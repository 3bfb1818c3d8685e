package com.callevik.legacy.network.utilities.retrofit

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.network.logging.NetworkLogger
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.eventbus.UnauthorizedTokenBroadcast
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.network.utilities.transport.ArgumentsException
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.RedirectException
import com.callevik.legacy.network.utilities.transport.ResultStatus
import com.callevik.legacy.network.utilities.transport.rootCause
import com.callevik.legacy.network.utilities.transport.toNetworkFailure
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.IOException
import java.lang.reflect.Type
import java.util.HashMap
import java.util.concurrent.Executor
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Base call that provides common structure for [Call] implementations
 */
abstract class BaseCall<T>(
    internal val call: Call<ResponseBody>,
    internal val elementType: Type,
    internal val callbackExecutor: Executor?,
    internal val networkLogger: NetworkLogger
) {
    /**
     * Cancel the current request
     */
    open fun cancel() {
        call.cancel()
    }

    /**
     * Implementation of execute that blocks the calling thread until the network request is
     * fulfilled.
     */
    protected fun executeCall(): T {
        // Under tests no network request is made; callers always get a RUNNING_TESTS
        // ConnectionException instead.
        if (TestUtils.isRunningTests) {
            throw ConnectionException(ConnectionException.ErrorCode.RUNNING_TESTS)
        } else {
            try {
                val response = call.execute()
                // Throws for any non-2xx response before the body is read, so parseResponse only
                // ever sees successful bodies.
                handleServerError(response)
                val body = response.body()
                return if (body != null) {
                    parseResponse(body)
                } else if (elementType == Unit::class.java) {
                    Unit as T
                } else {
                    throw ConnectionException(ConnectionException.ErrorCode.NETWORK_ISSUE)
                }
            } catch (t: ConnectionException) {
                // Both branches log before rethrowing; exceptions other than ConnectionException
                // and IOException pass through unlogged.
                logNetworkError(t, call.request())
                throw t
            } catch (e: IOException) {
                val connectionException = ConnectionException(e)
                logNetworkError(connectionException, call.request())
                throw connectionException
            }
        }
    }

    /**
     * Logs the failure unless the status code is a success or a redirect
     */
    private fun logNetworkError(exception: ConnectionException, request: Request) {
        val httpStatusCode = exception.httpStatusCode
        // Codes 200 to 399, such as a 301 wrapped in a ConnectionException, are not reported as
        // failures.
        if (httpStatusCode in 200..399) {
            return
        }

        val networkFailure = exception.toNetworkFailure()
        val rootCause = exception.rootCause()
        networkLogger.logNetworkFailure(networkFailure, rootCause, request, Feature.Networking)
    }

    /**
     * Call to parse the response body and build the object type
     *
     * @param rawResponseBody response body
     * @return object type
     */
    protected abstract fun parseResponse(rawResponseBody: ResponseBody): T

    /**
     * Cancels the call when the lifecycle owner is destroyed
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyFragment() {
        ELog.i("Lifecycle.ON_DESTROY - cancelling call $call")
        cancel()
    }

    companion object {
        /**
         * Throws the matching exception if the response is not successful
         */
        fun handleServerError(sr: Response<*>) {
            // Any 2xx code passes; everything else ends in an exception, since every branch below
            // throws.
            if (sr.isSuccessful) {
                return
            }

            // Order matters: 503 must be checked before the generic range test below, which would
            // otherwise catch it as a plain bad response.
            if (sr.code() == 301) {
                throw RedirectException(sr)
            } else if (sr.code() == 0) {
                throw ConnectionException(ConnectionException.ErrorCode.NETWORK_ISSUE, sr)
            } else if (sr.code() == 503) {
                //not handling the error here
                throw ConnectionException(ConnectionException.ErrorCode.GATEWAY_ERROR, sr)
            } else if (sr.code() < 400 || sr.code() >= 500 || sr.code() == 404) {
                // if client error such as 404 or if server error (same as client error)
                throw ConnectionException("bad server response", sr)
            } else {
                // server responded with a http/protocol error
                var jsonResponse: JsonObject? = null
                try {
                    // A body that is not a JSON object, such as an array, throws here and is
                    // reported as JSON_ISSUE; an empty body gives null and is caught below.
                    jsonResponse = Gson().fromJson(sr.errorBody()?.charStream(), JsonElement::class.java).asJsonObject
                } catch (ex: Exception) {
                    throw ConnectionException(
                        "Cannot parse server response as JSON",
                        ResultStatus.JSON_ISSUE, sr.code()
                    )
                }

                if (jsonResponse == null) {
                    throw ConnectionException(
                        "Cannot parse server response as JSON",
                        ResultStatus.JSON_ISSUE, sr.code()
                    )
                }

                val ret: String

                val detail: JsonObject?
                if (jsonResponse.get("error") == null || jsonResponse.get("error").isJsonNull) {
                    ELog.e("no error stanza in error json: $jsonResponse", Exception())
                    ret = jsonResponse.toString()
                    detail = null
                } else {
                    // getAsJsonPrimitive throws if "error" is an object or array.
                    ret = jsonResponse.getAsJsonPrimitive("error").asString
                    detail = jsonResponse.get("error_detail")?.takeUnless { it.isJsonNull }?.asJsonObject
                }

                // invalid access token
                if ((sr.code() == 400 || sr.code() == 401)
                    && TextUtils.equals(ret, "INVALID_AUTH")
                ) {
                    // Other components are told the token is invalid before the exception leaves;
                    // a 400 with INVALID_AUTH is reported as 401.
                    EventBusHelper.eventBus.post(UnauthorizedTokenBroadcast())
                    throw ConnectionException(ret, ResultStatus.INVALID_AUTHORIZATION, 401)
                } else if (sr.code() == 429) { // client was rate-limited
                    ELog.e("client was rate-limited", Exception())
                    throw ConnectionException(ret, sr)
                } else if (detail != null && detail.has("ARGUMENTS_ERROR")) { // detailed argument errors
                    val argDetail = detail.get("ARGUMENTS_ERROR")

                    // If ARGUMENTS_ERROR is not an object, control falls through to the generic
                    // ConnectionException.
                    if (argDetail is JsonObject) {
                        val fieldMap = HashMap<String, ArgumentsException.ArgumentsErrorCode>()

                        for ((key, argDetailValue) in argDetail.entrySet()) {
                            var argDetailVal: String

                            if (argDetailValue is JsonArray && argDetailValue.size() > 0) {
                                try {
                                    // Only the first array entry is used; asString throws
                                    // IllegalStateException for a nested array and
                                    // UnsupportedOperationException for an object or null, so its
                                    // JSON text is used instead. An empty array is used as its
                                    // JSON text, like any other value.
                                    argDetailVal = argDetailValue[0].asString
                                } catch (e: IllegalStateException) {
                                    argDetailVal = argDetailValue.get(0).toString()
                                } catch (e: UnsupportedOperationException) {
                                    argDetailVal = argDetailValue.get(0).toString()
                                }

                            } else {
                                argDetailVal = argDetailValue.toString()
                            }

                            // parse to error code
                            val errCode = ArgumentsException.ArgumentsErrorCode.parse(argDetailVal, key)

                            // Keys come from a JSON object, so each field maps to exactly one
                            // error code.
                            fieldMap[key] = errCode
                        }

                        throw ArgumentsException(
                            ret,
                            ResultStatus.getServerResponse(sr.code()),
                            sr.code(), fieldMap
                        )
                    }
                }

                // no special handling => normal server error
                throw ConnectionException(ret, sr)
            }
        }
    }
}
