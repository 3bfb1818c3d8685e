/*
 * Hilt module that provides the event detail Retrofit, ApiCallProcessor and a login check. The
 * Retrofit is a copy of the app-wide one, with its Moshi converters swapped for the @EventDetail
 * factory.
 */
package com.callevik.android.features.eventdetail.di

import android.content.Context
import com.callevik.android.network.auth.NotifyUnauthorizedAccess
import com.callevik.android.network.processor.ApiCallProcessor
import com.callevik.shared.utilities.AuthUtils
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    // ApiCallProcessor takes only the Moshi; a 401 reaches NotifyUnauthorizedAccess through the
    // API client's unauthorized-access interceptor.
    @EventDetail
    @Provides
    fun provideApiCallProcessor(
        @EventDetail moshi: Moshi,
        notifyUnauthorizedAccess: NotifyUnauthorizedAccess,
    ): ApiCallProcessor = ApiCallProcessor(moshi)

    /**
     * Retrofit uses the first converter factory that accepts a type, so the app Moshi factory has
     * to be removed. For example, [Scalars, Moshi(app)] becomes [Scalars, Moshi(eventDetail)], and
     * the other factories keep their order.
     */
    @EventDetail
    @Provides
    fun provideRetrofit(
        retrofit: Retrofit,
        @EventDetail converterFactory: Converter.Factory,
    ): Retrofit {
        val converterFactories = retrofit.converterFactories()
            .filterIsInstance<MoshiConverterFactory>()

        return retrofit.newBuilder()
            .apply {
                // Inside apply, converterFactories() is the builder's mutable list, while the bare
                // name refers to the list captured above.
                converterFactories().removeAll(converterFactories)
            }
            .addConverterFactory(converterFactory).build()
    }

    @Provides
    fun provideIsUserLoggedIn(
        @ApplicationContext context: Context,
    ): IsUserLoggedIn = object : IsUserLoggedIn {
        // Reads AuthUtils on each call, so the result follows the current login state.
        override fun invoke(): Boolean {
            return AuthUtils.isLoggedIn(context)
        }
    }
}
