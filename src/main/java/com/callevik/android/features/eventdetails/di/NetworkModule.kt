/*
 * Builds the feature's networking pieces from the shared ones. It makes a Retrofit whose Moshi
 * converters are replaced by the @EventDetails factory, an ApiCallProcessor over the extended
 * Moshi, and a login check bound to the application context.
 */
package com.callevik.android.features.eventdetails.di

import android.content.Context
import com.callevik.android.network.auth.NotifyUnauthorizedAccess
import com.callevik.android.network.processor.ApiCallProcessor
import com.callevik.shared.utilities.AuthUtils
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * An network module definition for relevant event details data sources
 */
@Module
class NetworkModule {

    @EventDetails
    @Provides
    fun provideApiCallProcessor(
        @EventDetails moshi: Moshi,
        notifyUnauthorizedAccess: NotifyUnauthorizedAccess,
    ): ApiCallProcessor = ApiCallProcessor(moshi, notifyUnauthorizedAccess)

    @EventDetails
    @Provides
    fun provideRetrofit(
        retrofit: Retrofit,
        @EventDetails converterFactory: Converter.Factory,
    ): Retrofit {
        // Only MoshiConverterFactory instances are picked. Other converter types stay, and the new
        // factory is appended after them.
        val factoriesToRemove = retrofit.converterFactories().filterIsInstance<MoshiConverterFactory>()
        return retrofit.newBuilder()
            .apply {
                // Retrofit asks converters in list order, so a leftover Moshi factory would claim
                // types before the extended one.
                converterFactories().removeAll(factoriesToRemove)
            }
            .addConverterFactory(converterFactory)
            .build()
    }

    /**
     * AuthUtils is queried on each invoke rather than once at injection time.
     */
    @Provides
    fun provideIsUserLoggedIn(
        @ApplicationContext context: Context,
    ): IsUserLoggedIn = IsUserLoggedIn { AuthUtils.isLoggedIn(context) }
}
