/*
 * Runs EitherCallFactory through a real Retrofit whose OkHttp interceptor answers every call with
 * a fixed status and body, so no request reaches the network. A 200 body becomes a Right holding
 * the Moshi-decoded Venue. Error statuses become a Left with the failure type matching the status
 * and the error code in the body. A body that is not JSON still gives a ServerFailure.
 */
package com.callevik.android.network

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.User
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceStatus
import com.callevik.android.analytics.develytics.ViewInfo
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.ClientFailure
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.errors.ServerFailure
import com.callevik.android.network.calladapters.EitherCallFactory
import com.callevik.android.network.config.DeserializationConfig
import com.callevik.android.network.logging.NetworkLogger
import com.squareup.moshi.JsonClass
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import java.time.ZoneId

class EitherCallFactoryTest {

    /**
     * generateAdapter = false means no generated adapter, so Moshi builds the adapter for this
     * class at runtime.
     */
    @JsonClass(generateAdapter = false)
    data class Venue(val name: String, val timezone: ZoneId)

    interface Api {
        /**
         * The Either return type on a suspend function is what EitherCallFactory adapts.
         */
        @GET("venue/")
        suspend fun venue(): Either<NetworkFailure, Venue>
    }

    private val errors = mutableListOf<Error>()

    /**
     * Only error tracking has an effect: each Error is appended to errors. Every other call does
     * nothing or returns a fixed value.
     */
    private val develytics = object : Develytics {
        override fun trackError(error: Error) { errors += error }
        override fun trackEvent(event: Event) = Unit
        override fun startTrace(trace: Trace): Trace = trace
        override fun stopTrace(key: String): TraceStatus = TraceStatus.NotInitialized
        override fun abandonTrace(key: String): TraceStatus = TraceStatus.NotInitialized
        override fun stopView(viewInfo: ViewInfo) = Unit
        override fun startView(viewInfo: ViewInfo) = Unit
        override fun addSessionProperty(key: String, value: String) = Unit
        override fun setUser(user: User?) = Unit
        override fun logAction(action: DevelopmentAction) = Unit
    }

    /**
     * The interceptor never calls chain.proceed and returns its own response. Its message "HTTP
     * $code" is what the failure message test reads back.
     */
    private fun api(code: Int, body: String): Api {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(code).message("HTTP $code")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The project's Moshi reads the "America/Denver" string into a ZoneId.
        val moshi = DeserializationConfig.moshi()
        return Retrofit.Builder().baseUrl("https://www.example.com/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(EitherCallFactory(moshi, NetworkLogger(develytics, moshi)))
            .build().create(Api::class.java)
    }

    @Test
    fun `a successful response is the body on the right`() = runBlocking {
        // Status 200 with a valid body gives a Right.
        val result = api(200, """{"name":"Ball Arena","timezone":"America/Denver"}""").venue()
        assertEquals(Either.Right(Venue("Ball Arena", ZoneId.of("America/Denver"))), result)
    }

    @Test
    fun `failed responses are the matching failure on the left`() = runBlocking {
        // 404 with NOT_FOUND gives ClientFailure.ResourceNotFound.
        val notFound = api(404, """{"status_code":404,"error":"NOT_FOUND"}""").venue()
        assertTrue(notFound.error() is ClientFailure.ResourceNotFound)
        // 400 with INVALID_AUTH gives ClientFailure.UnauthorizedAccess, so the body's error code,
        // not only the status, picks the failure.
        val badAuth = api(400, """{"status_code":400,"error":"INVALID_AUTH"}""").venue()
        assertTrue(badAuth.error() is ClientFailure.UnauthorizedAccess)
        // 503 with a body that is not JSON gives a ServerFailure.
        val server = api(503, "not json").venue()
        assertTrue(server.error() is ServerFailure)
        // The failure message is the response's status message, "HTTP 503", as built in api().
        assertEquals(server.error().message, "HTTP 503")
    }
}
