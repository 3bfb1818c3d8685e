/*
 * Derives the notifications Retrofit from the app's shared one, swapping its Moshi converters for
 * the qualified converter factory.
 */
package com.callevik.android.features.userprofile.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * Replaces the client's Moshi converter factories with the given converter factory
     */
    @Notifications
    @Provides
    fun provideRetrofit(
        retrofit: Retrofit,
        @Notifications converterFactory: Converter.Factory,
    ): Retrofit = retrofit.newBuilder()
        .apply {
            // Retrofit asks converter factories in order and uses the first that handles a type,
            // so any existing Moshi factory must be dropped or it would win over the one appended
            // below.
            converterFactories().run {
                removeAll(retrofit.converterFactories().filterIsInstance<MoshiConverterFactory>())
            }
        }
        .addConverterFactory(converterFactory)
        .build()
}
