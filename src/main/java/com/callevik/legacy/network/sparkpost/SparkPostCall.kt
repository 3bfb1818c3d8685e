/*
 * Runs a wrapped Retrofit call synchronously and returns the Uri from the raw response's Location
 * header, so it succeeds only for a 3xx response that carries that header. execute first
 * classifies the status code in handleConnectionError, then reads the header in extractUrl. Each
 * failure on that path becomes a ConnectionException that is logged with the request and rethrown.
 */
package com.callevik.legacy.network.sparkpost

import android.net.Uri
import androidx.core.net.toUri
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.network.logging.NetworkLogger
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.ResultStatus
import com.callevik.legacy.network.utilities.transport.rootCause
import com.callevik.legacy.network.utilities.transport.toNetworkFailure
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Call
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.util.concurrent.Executor

class SparkPostCall(
    private val call: Call<ResponseBody>,
    private val callbackExecutor: Executor?,
    private val networkLogger: NetworkLogger
) : SimpleCall<Uri> {

    @Throws(ConnectionException::class)
    override fun execute(): Uri {
        // Thrown before the try block, so this refusal is never logged.
        if (TestUtils.isRunningTests) {
            throw ConnectionException(ConnectionException.ErrorCode.RUNNING_TESTS)
        }
        try {
            // raw() exposes the OkHttp status and headers; the body is not read here.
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

    private fun logNetworkError(e: ConnectionException, request: Request) {
        if (TestUtils.isRunningTests) return
        networkLogger.logNetworkFailure(e.toNetworkFailure(), "${e.rootCause()} - ${e.message} - SparkPostCall", request, Feature.Networking)
    }

    @Throws(ConnectionException::class)
    private fun extractUrl(response: Response): Uri {
        return try {

            // handleConnectionError already passes only 3xx responses that have a Location header,
            // so this throw is a fallback; anything thrown here is rewrapped by the catch below.
            response.headers["Location"]?.toUri() ?: throw ConnectionException("Missing Location header", ResultStatus.HTTP_ILLEGAL_STATE, Exception(), true)
        } catch (e: Exception) {
            throw ConnectionException(e)
        }
    }

    @Throws(ConnectionException::class)
    private fun handleConnectionError(response: Response) {
        when {
            // The 403 check must come before the 4xx range because when takes the first match.
            response.code == HTTP_FORBIDDEN -> {
                throw ConnectionException("Unauthorized", ResultStatus.BAD_REQUEST, response.code)
            }

            response.code in 400..499 -> {
                throw ConnectionException("Bad Request", ResultStatus.BAD_REQUEST, response.code)
            }

            response.code in 500..599 -> {
                throw ConnectionException("Gateway error", ResultStatus.SERVER_ISSUE, response.code)
            }

            // The only branch that returns normally: a 302 with Location passes, while a 200 falls
            // to else and fails.
            response.code in 300..399 -> {
                // a redirect must carry the target in its Location header
                if (response.headers["Location"] == null) {
                    throw ConnectionException("Missing Location header", ResultStatus.NO_RESULTS, Exception(), true)
                }
            }

            else -> {
                throw ConnectionException(
                    detailMessage = "Invalid response code : ${response.code}",
                    status = ResultStatus.HTTP_ILLEGAL_STATE,
                    statusCode = response.code
                )
            }
        }
    }

}
