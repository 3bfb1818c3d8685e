/*
 * Creates the DislikeEventsApi client from the unqualified Retrofit binding.
 * DislikeEventsNetworkDatasourceModule uses it to build the dislike datasource.
 */
package com.callevik.android.features.truefeed.data.di.event

import com.callevik.android.features.truefeed.data.datasource.api.event.DislikeEventsApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/**
 * Provides [DislikeEventsApi].
 */
@Module
@InstallIn(SingletonComponent::class)
public class DislikeEventsApiModule {

    /**
     * Provides [DislikeEventsApi].
     */
    @Provides
    public fun provideDislikeEventsApi(
        retrofit: Retrofit,
    ): DislikeEventsApi {
        // The provider is unscoped, so Dagger calls create for each injection that needs the API.
        return retrofit.create(DislikeEventsApi::class.java)
    }
}
