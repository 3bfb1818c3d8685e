package com.callevik.android.network.di

import com.appmattus.certificatetransparency.CTLogger
import com.callevik.android.analytics.Develytics
import com.callevik.android.network.logging.CertificateTransparencyLogger
import com.callevik.android.network.logging.NetworkLogger
import com.callevik.android.network.wrapper.LoggingCallWrapper
import com.squareup.moshi.Moshi

internal class LoggingModule {

    /**
     * The logger gets the shared Moshi instance and Develytics from the caller.
     */
    fun provideNetworkFailureLogger(
        moshi: Moshi,
        develytics: Develytics
    ) = NetworkLogger(
        develytics = develytics,
        moshi = moshi
    )

    fun provideLoggingCallWrapper(
        networkLogger: NetworkLogger
    ) = LoggingCallWrapper(networkLogger)

    fun provideCertificateTransparencyLogger(develytics: Develytics) = CertificateTransparencyLogger(
        develytics
    )

    /**
     * Exposes the same CertificateTransparencyLogger instance under the CTLogger type, so it can
     * be passed wherever a CTLogger is expected.
     */
    fun provideCTLogger(
        certificateTransparencyLogger: CertificateTransparencyLogger
    ): CTLogger = certificateTransparencyLogger
}
