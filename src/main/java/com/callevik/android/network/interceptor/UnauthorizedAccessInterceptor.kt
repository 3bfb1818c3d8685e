package com.callevik.android.network.interceptor

import com.callevik.android.network.auth.NotifyUnauthorizedAccess
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Allows to listen to 401 HTTP Responses so anything relying on an
 * auth header can be notified it's not usable anymore
 */
class UnauthorizedAccessInterceptor(
    private val notifyUnauthorizedAccess: NotifyUnauthorizedAccess,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        // runBlocking holds the OkHttp thread until every listener has been told, and the 401
        // response is still returned unchanged.
        if (!originalResponse.isSuccessful && originalResponse.code == 401) {
            runBlocking {
                notifyUnauthorizedAccess.invoke()
            }
        }

        return originalResponse
    }
}
