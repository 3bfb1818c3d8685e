/*
 * Runs a suspending request and turns its outcome into an Either. Exceptions from the request or
 * the optional parser, and unsuccessful Retrofit Responses, become a Left NetworkFailure built
 * with Moshi. Otherwise the result is the parser's value, or a Right of the raw value when the
 * parser is absent or returns null.
 */
package com.callevik.android.network.processor

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.left
import com.callevik.android.language.core.right
import com.callevik.android.network.ext.networkFailure
import com.squareup.moshi.Moshi
import retrofit2.HttpException
import retrofit2.Response

/**
 * Helper class responsible for processing API calls and
 * turning them into Either results.
 */
@Deprecated("")
class ApiCallProcessor(
    private val moshi: Moshi
) {

    @Suppress("TooGenericExceptionCaught")
    suspend fun <T> awaitResponse(
        parser: ((T) -> Either<NetworkFailure, T>?)? = null,
        request: suspend () -> T
    ): Either<NetworkFailure, T> {
        val rawResponse = try {
            request()
        } catch (cause: Exception) {
            return cause.networkFailure(moshi).left()
        }

        return try {
            // An unsuccessful Response does not throw by itself, so one is raised here so that it
            // shares the failure mapping below.
            if (rawResponse is Response<*> && !rawResponse.isSuccessful) throw HttpException(
                rawResponse
            )
            parser?.invoke(rawResponse)
                ?: rawResponse.right()
        } catch (cause: Exception) {
            cause.networkFailure(moshi).left()
        }
    }
}
