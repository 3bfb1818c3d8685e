/*
 * Wires the network logging objects to Develytics: NetworkLogger is built from Moshi and
 * Develytics and feeds LoggingCallWrapper, while CertificateTransparencyLogger is also exposed
 * under the CTLogger interface.
 */
package com.callevik.android.network.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.appmattus.certificatetransparency.CTLogger
import com.callevik.android.analytics.Develytics
import com.callevik.android.network.logging.CertificateTransparencyLogger
import com.callevik.android.network.logging.NetworkLogger
import com.callevik.android.network.wrapper.LoggingCallWrapper
import com.squareup.moshi.Moshi

@Module
@InstallIn(SingletonComponent::class)
internal class LoggingModule {

    @Provides
    fun provideNetworkFailureLogger(
        moshi: Moshi,
        develytics: Develytics
    ) = NetworkLogger(
        develytics = develytics,
        moshi = moshi
    )

    @Provides
    fun provideLoggingCallWrapper(
        networkLogger: NetworkLogger
    ) = LoggingCallWrapper(networkLogger)

    @Provides
    fun provideCertificateTransparencyLogger(develytics: Develytics) = CertificateTransparencyLogger(
        develytics
    )

    /**
     * Binds the interface to the concrete logger so code asking for a CTLogger reports through
     * Develytics; none of these providers is scoped, so each injection builds a new instance.
     */
    @Provides
    fun provideCTLogger(
        certificateTransparencyLogger: CertificateTransparencyLogger
    ): CTLogger = certificateTransparencyLogger
}
