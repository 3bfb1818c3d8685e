/*
 * Creates the CityBrowseApi client from the Retrofit binding qualified with TrueFeed. City-browse
 * calls therefore use that binding, not the unqualified Retrofit that DislikeEventsApiModule uses.
 */
package com.callevik.android.features.truefeed.data.di.feed.citybrowse

import com.callevik.android.features.truefeed.data.datasource.api.citybrowse.CityBrowseApi
import com.callevik.android.features.truefeed.data.di.feed.common.TrueFeed
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/**
 * Provides [CityBrowseApi].
 */
@Module
@InstallIn(SingletonComponent::class)
public class CityBrowseApiModule {
    /**
     * Provides [CityBrowseApi].
     */
    @Provides
    public fun provideCityBrowseApi(
        @TrueFeed retrofit: Retrofit,
    ): CityBrowseApi {
        return retrofit.create(CityBrowseApi::class.java)
    }
}
