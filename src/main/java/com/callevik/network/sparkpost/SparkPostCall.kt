/*
 * Adapts a Retrofit call that fetches a raw body into a SimpleCall whose result is the Uri in the
 * response's Location header. Both execute and enqueue pass the raw OkHttp response through
 * handleConnectionError, which turns every status other than a 3xx with Location into a
 * ConnectionException, and then through extractUrl. Failures are logged through networkLogger,
 * tagged with the file-level component, before they reach the caller. Async results go through
 * runOnExecutor, which hops to callbackExecutor when one is set and drops results once the call is
 * canceled.
 */
package com.callevik.network.sparkpost

import android.net.Uri
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.logging.NetworkLogger
import com.callevik.common.utilities.TestUtils
import com.callevik.network.utilities.retrofit.RetrySimpleCall
import com.callevik.network.utilities.retrofit.SimpleCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.ResultStatus
import com.callevik.network.utilities.transport.rootCause
import com.callevik.network.utilities.transport.toNetworkFailure
import java.util.concurrent.Executor
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback

class SparkPostCall(
        val call: Call<ResponseBody>,
        val callbackExecutor: Executor?,
        private val networkLogger: NetworkLogger) : SimpleCall<Uri>, RetrySimpleCall<Uri> {

    @Throws(ConnectionException::class)
    override fun execute(): Uri {
        // Under tests the call fails at once with RUNNING_TESTS before any request is made, and
        // logNetworkError stays silent as well.
        if (TestUtils.isRunningTests) {
            throw (ConnectionException(ConnectionException.ErrorCode.RUNNING_TESTS))
        }

        try {
            val response = call.execute().raw()
            handleConnectionError(response)

            return extractUrl(response)
        } catch (e: ConnectionException) {
            logNetworkError(e, call.request())
            throw e
        } catch (e: Exception) {
            val connectionException = ConnectionException(e)
            logNetworkError(connectionException, call.request())
            throw connectionException
        }
    }

    override fun enqueue(successCallback: (Uri) -> Unit, errorCallback: (ConnectionException) -> Unit) {
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, error: Throwable) {
                runOnExecutor {
                    val connectionException = ConnectionException(error)
                    logNetworkError(connectionException, call.request())
                    errorCallback(connectionException)
                }
            }

            override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                runOnExecutor {
                    try {
                        val rawResponse = response.raw()
                        handleConnectionError(rawResponse)
                        successCallback(extractUrl(rawResponse))
                    } catch (e: ConnectionException) {
                        logNetworkError(e, call.request())
                        errorCallback(e)
                    }
                }
            }
        })
    }


    /**
     * Wraps a fresh copy of the underlying call, so the clone can run even after this one has.
     */
    override fun clone(): SimpleCall<Uri> {
        return SparkPostCall(
                call = call.clone(),
                callbackExecutor = callbackExecutor,
                networkLogger = networkLogger
        )
    }

    override fun cancel() {
        call.cancel()
    }

    private fun logNetworkError(exception: ConnectionException, request: Request) {
        if (TestUtils.isRunningTests) return

        val networkFailure: NetworkFailure = exception.toNetworkFailure()

        networkLogger.logNetworkFailure(
                networkFailure = networkFailure,
                exception = exception.rootCause(),
                request = request,
                component = component
        )
    }

    /**
     * Any exception here, including the one raised for a missing header, leaves wrapped again in a
     * new ConnectionException.
     */
    private fun extractUrl(response: okhttp3.Response): Uri {
        return try {
            val locationHeader: Uri? = response
                    .headers()
                    .get("Location")?.let {
                        Uri.parse(it)
                    }
            locationHeader ?: throw ConnectionException("Missing Location header", ResultStatus.HTTP_ILLEGAL_STATE, Exception(), true)
        } catch (e: Exception) {
            throw ConnectionException(e)
        }

    }

    /**
     * Cancellation is checked when the callback is scheduled, not when the executor runs it, and a
     * canceled call gets neither callback. With no executor, the callback runs on whatever thread
     * Retrofit delivers it on.
     */
    private fun runOnExecutor(runnable: () -> Unit) {
        if (call.isCanceled) {
            return
        }
        if (callbackExecutor == null) {
            runnable()
        } else {
            callbackExecutor.execute { runnable() }
        }
    }

    // Only a redirect (3xx) carrying a Location header is a valid answer.
    @Throws(ConnectionException::class)
    private fun handleConnectionError(response: okhttp3.Response) {
        // 403 must come before the 4xx range because when takes the first matching branch. For
        // example, 403 gives "Unauthorized", 404 gives "Bad Request", 503 gives SERVER_ISSUE, and
        // 200 falls to else as "Invalid response code : 200".
        when (response.code()) {
            403 -> throw (ConnectionException("Unauthorized", ResultStatus.BAD_REQUEST, response.code()))
            in 400..499 -> throw (ConnectionException("Bad Request", ResultStatus.BAD_REQUEST, response.code()))
            in 500..599 -> throw (ConnectionException("Gateway error", ResultStatus.SERVER_ISSUE, response.code()))
            in 300..399 -> {
                if (response.headers().get("Location") == null) throw ConnectionException("Missing Location header", ResultStatus.NO_RESULTS, Exception(), true)
            }
            else -> throw (ConnectionException("Invalid response code : ${response.code()}",
                    ResultStatus.HTTP_ILLEGAL_STATE, response.code()))
        }
    }

}
