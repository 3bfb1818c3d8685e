/*
 * With omitDescription true, sets Eb-Api-Switches-Enabled to OMIT_DESCRIPTION_FROM_EVENT_CONTAINER
 * on every request; otherwise requests pass through unchanged.
 */
package com.callevik.legacy.network.utilities.transport.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class OmitEventDescriptionInterceptor(private val omitDescription: Boolean) : Interceptor {
    private val OMIT_DESCRIPTION_FEATURE: String = "OMIT_DESCRIPTION_FROM_EVENT_CONTAINER"

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        if (omitDescription) {
            // header() replaces any existing value of this header instead of appending.
            builder.header("Eb-Api-Switches-Enabled", OMIT_DESCRIPTION_FEATURE)
        }
        return chain.proceed(builder.build())
    }
}
