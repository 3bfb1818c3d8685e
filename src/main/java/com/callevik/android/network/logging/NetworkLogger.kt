/*
 * Reports failed Retrofit calls to Develytics. Unsuccessful responses are wrapped in an
 * HttpException, and these, like thrown exceptions, are converted to a NetworkFailure through
 * networkFailure(moshi). trackInDevelytics then picks an error name and an Error category, and
 * attaches the request method, the scrubbed URL and the root cause. Successful responses produce
 * no report.
 */
package com.callevik.android.network.logging

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.language.core.errors.ClientFailure
import com.callevik.android.language.core.errors.ConnectivityCompatibilityError
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.errors.NoInternet
import com.callevik.android.language.core.errors.ServerFailure
import com.callevik.android.language.core.errors.Timeout
import com.callevik.android.language.core.errors.UnableToParse
import com.callevik.android.language.core.errors.Unknown
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.network.ext.networkFailure
import com.squareup.moshi.Moshi
import okhttp3.Request
import retrofit2.HttpException
import retrofit2.Response

class NetworkLogger(
    private val develytics: Develytics,
    private val moshi: Moshi
) {
    /**
     * Only non-successful responses produce a report, so calling this with a successful response
     * does nothing.
     */
    fun <T> logResponse(
        response: Response<T>,
        request: Request,
        feature: Feature = Feature.Networking,
    ) {
        logUnsuccessfulResponses(response, request, feature)
    }

    fun logException(
        exception: Throwable,
        request: Request,
        feature: Feature = Feature.Networking,
    ) {
        val networkFailure: NetworkFailure = exception.networkFailure(moshi)
        // A null exception message becomes an empty root cause.
        trackInDevelytics(networkFailure, exception.message.orEmpty(), request, feature)
    }

    /**
     * For callers that already hold a NetworkFailure, so the exception conversion is skipped.
     */
    fun logNetworkFailure(
        networkFailure: NetworkFailure,
        rootCause: String,
        request: Request,
        feature: Feature,
    ) = trackInDevelytics(networkFailure, rootCause, request, feature)

    fun <T> log(request: Request, function: NetworkLogger.() -> Response<T>): Response<T> =
        try {
            function(this).also {
                logUnsuccessfulResponses(it, request, Feature.Networking)
            }
        } catch (e: Exception) {
            logThrowable(e, request, Feature.Networking)
            // Rethrowing keeps the caller's own error handling intact, because logging only
            // observes the failure.
            throw e
        }

    private fun trackInDevelytics(networkFailure: NetworkFailure, rootCause: String, request: Request, feature: Feature) {
        val info = getInfo(rootCause, request)
        val errorName = errorName(networkFailure)
        // Only UnableToParse maps to Parsing and Unknown to Unknown, and every other failure is a
        // Network error.
        val error = when (networkFailure) {
            is NoInternet -> Error.Network(errorName, feature, info)
            is Timeout -> Error.Network(errorName, feature, info)
            is UnableToParse -> Error.Parsing(errorName, feature, info)
            is ClientFailure -> Error.Network(errorName, feature, info)
            is ServerFailure -> Error.Network(errorName, feature, info)
            is ConnectivityCompatibilityError -> Error.Network(errorName, feature, info)
            is Unknown -> Error.Unknown(errorName, feature, info)
        }
        develytics.trackError(error)
    }

    private fun getInfo(rootCause: String, request: Request): String =
        "${request.method} ${request.url.scrubForLogging()} -> $rootCause"

    /**
     * A ConnectivityCompatibilityError is named after its cause's class, so these reports are
     * split by the underlying exception type.
     */
    private fun errorName(networkFailure: NetworkFailure): String = when (networkFailure) {
        is ClientFailure -> "ClientFailure"
        is NoInternet -> "NoInternet"
        is ServerFailure -> "ServerFailure"
        is Timeout -> "Timeout"
        is UnableToParse -> "UnableToParse"
        is ConnectivityCompatibilityError -> networkFailure.cause::class.java.simpleName
        is Unknown -> "Unknown"
    }

    private fun <T> logUnsuccessfulResponses(
        response: Response<T>,
        request: Request,
        feature: Feature,
    ) {
        if (response.isSuccessful.not()) {
            // Wrapping the response in an HttpException sends it through the same conversion as
            // thrown errors.
            logThrowable(HttpException(response), request, feature)
        }
    }

    private fun logThrowable(
        throwable: Throwable,
        request: Request,
        feature: Feature,
    ) {
        // Only Exception instances are reported, and any other Throwable passes without a report.
        when (throwable) {
            is Exception -> logException(throwable, request, feature)
        }
    }
}
