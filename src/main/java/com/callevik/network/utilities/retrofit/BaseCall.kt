/*
 * Runs a Retrofit call that returns a raw ResponseBody and turns the result into a T, either
 * blocking through executeCall or asynchronously through enqueueCall. Both paths pass the response
 * through handleServerError, which maps failed statuses to ConnectionException types, and then
 * hand any non-null body to the subclass's parseResponse; an empty body counts as success only
 * when elementType is Unit. Failures are logged through networkLogger before they are thrown or
 * passed to the error callback. Asynchronous results go through runOnExecutor, which drops them
 * once the call is canceled and otherwise runs them on callbackExecutor or inline.
 */
package com.callevik.network.utilities.retrofit

import android.text.TextUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.callevik.android.analytics.Develytics
import com.callevik.android.network.logging.NetworkLogger
import com.callevik.common.eventbus.EventBusHelper
import com.callevik.common.eventbus.UnauthorizedTokenBroadcast
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.TestUtils
import com.callevik.network.utilities.transport.ArgumentsException
import com.callevik.network.utilities.transport.ArgumentsException.ArgumentsErrorCode
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.RedirectException
import com.callevik.network.utilities.transport.ResultStatus
import com.callevik.network.utilities.transport.rootCause
import com.callevik.network.utilities.transport.toNetworkFailure
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.Executor

import okhttp3.Request
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Develytics component attached to every network failure that logNetworkError reports.
 */
private val component = object : Develytics.Component {
    override val name: String
        get() = "BaseCall"
}

/**
 * This class handles execution of a network call that implements [retrofit2.Call].
 * It takes a [retrofit2.Call] and a Type. It delivers asynchronous results on an optional [Executor]
 * and returns an Object of the requested Type in a success case.
 */
abstract class BaseCall<T>(
        internal val call: Call<ResponseBody>,
        internal val elementType: Type,
        internal val callbackExecutor: Executor?,
        internal val networkLogger: NetworkLogger
) {

    val isCanceled: Boolean
        get() = call.isCanceled

    open fun cancel() {
        call.cancel()
    }

    @Throws(ConnectionException::class)
    protected fun executeCall(): T {
        // This throw sits outside the try, so under tests every executeCall fails before touching
        // the network, and the failure is never logged.
        if (TestUtils.isRunningTests) {
            throw ConnectionException(ConnectionException.ErrorCode.RUNNING_TESTS)
        }

        try {
            val sr = call.execute()
            handleServerError(sr)
            val responseBody = sr.body()
                    ?: if (elementType == Unit::class.java) {
                        return Unit as T
                    } else {
                        throw ConnectionException(ConnectionException.ErrorCode.NETWORK_ISSUE)
                    }
            return parseResponse(responseBody)
        } catch (e: ConnectionException) {
            logNetworkError(e, call.request())
            throw e
        } catch (e: IOException) {
            val exceptionToThrow = ConnectionException(e)
            logNetworkError(exceptionToThrow, call.request())
            throw exceptionToThrow
        }
    }

    internal fun logNetworkError(exception: ConnectionException, request: Request) {
        // The range is inclusive, so a status of 399 is skipped while 400 is logged.
        if (exception.httpStatusCode in 200..399) {
            // This was not a real network error. Stop running
            return
        }
        networkLogger.logNetworkFailure(
                error = exception.toNetworkFailure(),
                throwable = exception.rootCause(),
                request = request,
                component = component
        )
    }

    /**
     * Callbacks fire at most once per call, and only while the call has not been canceled.
     */
    protected fun enqueueCall(sucessCallback: (T) -> Unit, errorCallback: (ConnectionException) -> Unit) {
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // handleServerError and parseResponse run inside runOnExecutor, so they run on
                // callbackExecutor when one is set and are skipped entirely if the call was
                // canceled.
                runOnExecutor {
                    try {
                        handleServerError(response)
                        val responseBody = response.body()
                        if (responseBody == null) {
                            if (elementType == Unit::class.java) {
                                sucessCallback(Unit as T)
                            } else {
                                errorCallback(ConnectionException(ConnectionException.ErrorCode.NETWORK_ISSUE))
                            }
                        } else {
                            sucessCallback(parseResponse(responseBody))
                        }
                    } catch (e: ConnectionException) {
                        logNetworkError(e, this@BaseCall.call.request())
                        errorCallback(e)
                    }

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                val exception = ConnectionException(t)
                // Logging happens on the callback thread before the cancel check, so a failure is
                // logged even when no callback is delivered.
                logNetworkError(exception, this@BaseCall.call.request())
                runOnExecutor { errorCallback(exception) }
            }
        })
    }

    private fun runOnExecutor(runnable: () -> Unit) {
        // The check happens when the result is dispatched, so a cancel that arrives after the task
        // has been handed to the executor does not stop the runnable.
        if (isCanceled) {
            // No callbacks are delivered once the call has been canceled
            return
        }
        val executor = callbackExecutor
        if (executor == null) {
            runnable()
        } else {
            executor.execute { runnable() }
        }
    }

    /**
     * Canceling here makes runOnExecutor drop any later response for this call.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyFragment() {
        ELog.i("Lifecycle.ON_DESTROY - cancelling call $call")
        cancel()
    }

    /**
     * Called only with a non-null body from a response that handleServerError accepted; a
     * ConnectionException thrown here reaches the error callback or is logged by executeCall.
     */
    protected abstract fun parseResponse(body: ResponseBody): T

    companion object {

        @Throws(ConnectionException::class)
        fun handleServerError(sr: Response<*>) {
            if (sr.isSuccessful) {
                return
            }

            if (sr.code() == 301) {
                throw RedirectException(sr)
            } else if (sr.code() == 0) {
                throw ConnectionException(ConnectionException.ErrorCode.NETWORK_ISSUE, sr)
            } else if (sr.code() == 503) {
                throw ConnectionException(ConnectionException.ErrorCode.GATEWAY_ERROR, sr)
            } else if (sr.code() < 400 || sr.code() >= 500 || sr.code() == 404) {
                throw ConnectionException("bad server response", sr)
            }

            // if we got here, our code is 400 <= code <= 499 and not 404
            val asJson = try {
                // A missing body, invalid JSON or a JSON value that is not an object all throw
                // inside this try, and each becomes a JSON_ISSUE carrying the original status.
                Gson().fromJson(sr.errorBody()?.charStream(), JsonElement::class.java).asJsonObject
            } catch (e: Exception) {
                throw ConnectionException("Cannot parse server response as JSON", ResultStatus.JSON_ISSUE, sr.code())
            }

            val error: String
            val errorDetail: JsonObject?
            if (asJson == null) {
                throw ConnectionException("Cannot parse server response as JSON", ResultStatus.JSON_ISSUE, sr.code())
            }
            // Without a usable "error" field, the whole JSON text becomes the error message and no
            // detail is read.
            if (asJson.get("error") == null || asJson.get("error").isJsonNull) {
                error = asJson.toString()
                ELog.e("no error stanza in error json: $asJson", Exception())
                errorDetail = null
            } else {
                error = asJson.getAsJsonPrimitive("error").asString
                // An "error_detail" that is JSON null is treated the same as one that is absent.
                errorDetail = asJson.get("error_detail")?.takeUnless { it.isJsonNull }?.asJsonObject
            }

            // A 400 or 401 whose error is "INVALID_AUTH" broadcasts an unauthorized token and is
            // always reported as 401, for example a 400 carrying {"error":"INVALID_AUTH"} ends up
            // with status 401.
            if ((sr.code() == 400 || sr.code() == 401) && TextUtils.equals(error, "INVALID_AUTH")) {
                EventBusHelper.getEventBus().post(UnauthorizedTokenBroadcast())
                throw ConnectionException(error, ResultStatus.INVALID_AUTHORIZATION, 401)
            } else if (sr.code() == 429) {
                ELog.e("client was rate-limited", Exception())
                throw ConnectionException(error, sr)
            }

            if (errorDetail != null && errorDetail.has("ARGUMENTS_ERROR")) {
                val argsError = errorDetail.get("ARGUMENTS_ERROR")
                // When ARGUMENTS_ERROR is not a JSON object, the code falls through to the generic
                // ConnectionException below.
                if (argsError is JsonObject) {
                    // ArgumentsErrors come as a map of error codes and their arguments
                    val errors = hashMapOf<String, ArgumentsErrorCode>()
                    for ((errorCode, value) in argsError.entrySet()) {
                        // Only the first array element is used, e.g. {"email": ["INVALID", "x"]}
                        // yields "INVALID"; an empty array is used as its JSON text.
                        val parsedVal = if (value is JsonArray && value.size() > 0) {
                            try {
                                value[0].asString
                            } catch (e: IllegalStateException) {
                                // Sometimes there's a non-String value, so just convert to string if we can't parse as String
                                value[0].toString()
                            } catch (e: UnsupportedOperationException) {
                                // A JSON object or null has no string form either
                                value[0].toString()
                            }
                        } else {
                            value.toString()
                        }
                        // Keys are field names, for example {"email":["INVALID"]} maps "email" to
                        // ArgumentsErrorCode.parse("INVALID", "email").
                        errors[errorCode] = ArgumentsErrorCode.parse(parsedVal, errorCode)
                    }

                    throw ArgumentsException(error, ResultStatus.getServerResponse(sr.code()), sr.code(), errors)
                }
            }

            // Reached for every other 4xx, including those whose error_detail has no
            // ARGUMENTS_ERROR.
            throw ConnectionException(error, sr)
        }
    }
}
