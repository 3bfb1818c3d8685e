package com.callevik.android.pushnotifications.di.network

import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * Rebuilds the injected Retrofit so its JSON conversion uses the extended Moshi.
     */
    @PushNotifications
    @Provides
    @Reusable
    fun provideRetrofit(
        retrofit: Retrofit,
        @PushNotifications converterFactory: Converter.Factory,
    ): Retrofit = retrofit.newBuilder().apply {
        // This is not ideal. We need to include the converter with the updated Moshi instance.
        // This is so that it can support our custom adapter
        // Remove old converter factories
        converterFactories().removeAll(
            retrofit.converterFactories().filterIsInstance<MoshiConverterFactory>(),
        )
        // Goes in after every existing Moshi factory is dropped; a leftover one earlier in the
        // list would be chosen first and skip the custom adapter.
        addConverterFactory(converterFactory)
    }.build()
}
