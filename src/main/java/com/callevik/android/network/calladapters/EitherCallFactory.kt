/*
 * Plugs a Retrofit call adapter that turns every outcome of a call into a value. The factory
 * accepts only return types shaped Call<Either<…, S>> and reports S as the response type, so the
 * body converter parses straight into S. EitherCall wraps the real call and, on both the async and
 * blocking paths, puts the Either it builds into a successful Response. Each response and each
 * thrown error goes through NetworkLogger before being mapped.
 */
package com.callevik.android.network.calladapters

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.errors.UnableToParse
import com.callevik.android.language.core.left
import com.callevik.android.language.core.right
import com.callevik.android.network.ext.networkFailure
import com.callevik.android.network.logging.NetworkLogger
import com.squareup.moshi.Moshi
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets API methods return `Either<NetworkFailure, T>`: a successful response gives its body on the
 * right, any failed response or call error gives the matching [NetworkFailure] on the left (and is
 * logged), so callers never catch.
 */
class EitherCallFactory(
    private val moshi: Moshi,
    private val networkLogger: NetworkLogger,
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other factories for return types that are not a
        // parameterized Call.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val eitherType = getParameterUpperBound(0, returnType)
        if (getRawType(eitherType) != Either::class.java || eitherType !is ParameterizedType) return null
        // Index 1 is the success type, taken as an upper bound to cover wildcards: for
        // Call<Either<NetworkFailure, User>> it is User. The left type is not checked.
        val successType = getParameterUpperBound(1, eitherType)
        return EitherCallAdapter<Any>(successType, moshi, networkLogger)
    }
}

private class EitherCallAdapter<T : Any>(
    private val successType: Type,
    private val moshi: Moshi,
    private val networkLogger: NetworkLogger,
) : CallAdapter<T, Call<Either<NetworkFailure, T>>> {

    /**
     * Retrofit picks the body converter from this type, so the raw response body is read as the
     * success type.
     */
    override fun responseType(): Type = successType

    override fun adapt(call: Call<T>): Call<Either<NetworkFailure, T>> =
        EitherCall(call, successType, moshi, networkLogger)
}

private class EitherCall<T : Any>(
    private val delegate: Call<T>,
    private val successType: Type,
    private val moshi: Moshi,
    private val networkLogger: NetworkLogger,
) : Call<Either<NetworkFailure, T>> {

    override fun enqueue(callback: Callback<Either<NetworkFailure, T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Always delivered through onResponse with a successful Response, so the caller's
                // onFailure is never called; failures travel in the Either.
                callback.onResponse(this@EitherCall, Response.success(response.toEither(call.request())))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onResponse(this@EitherCall, Response.success(t.toLeft(call.request())))
            }
        })
    }

    override fun execute(): Response<Either<NetworkFailure, T>> = Response.success(
        try {
            delegate.execute().toEither(delegate.request())
        } catch (e: Exception) {
            e.toLeft(delegate.request())
        },
    )

    private fun Response<T>.toEither(request: Request): Either<NetworkFailure, T> {
        networkLogger.logResponse(this, request)
        if (!isSuccessful) return HttpException(this).networkFailure(moshi).left()
        val body = body()
        @Suppress("UNCHECKED_CAST")
        return when {
            body != null -> body.right()
            // A null body is accepted only when the success type is Unit, as with a 204 reply to
            // an Either<NetworkFailure, Unit> method. For any other type it becomes UnableToParse.
            successType == Unit::class.java -> (Unit as T).right()
            else -> UnableToParse("Empty body for ${request.url}").left()
        }
    }

    private fun Throwable.toLeft(request: Request): Either<NetworkFailure, T> {
        networkLogger.logException(this, request)
        return networkFailure(moshi).left()
    }

    /**
     * Wraps a clone of the delegate, so the copy can be executed again with the same request.
     */
    override fun clone(): Call<Either<NetworkFailure, T>> = EitherCall(delegate.clone(), successType, moshi, networkLogger)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
