/*
 * Exposes the event detail endpoint interfaces by letting Retrofit generate implementations from
 * the @EventDetail Retrofit instance. That instance carries the event detail JSON converter set up
 * in NetworkModule.
 */
package com.callevik.android.features.eventdetail.data.di

import com.callevik.android.features.eventdetail.data.api.DestinationEventApi
import com.callevik.android.features.eventdetail.data.api.EventApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
internal class ApiModule {

    /**
     * Unscoped, so each injection asks Retrofit for a fresh proxy.
     */
    @Provides
    fun providesEventAPI(
        @EventDetail retrofit: Retrofit
    ): EventApi {
        return retrofit.create(EventApi::class.java)
    }

    @Provides
    fun providesDestinationApi(
        @EventDetail retrofit: Retrofit
    ): DestinationEventApi {
        return retrofit.create(DestinationEventApi::class.java)
    }

}
