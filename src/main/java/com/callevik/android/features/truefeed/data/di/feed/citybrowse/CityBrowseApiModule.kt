package com.callevik.android.features.truefeed.data.di.feed.citybrowse

import com.callevik.android.features.truefeed.data.datasource.api.citybrowse.CityBrowseApi
import retrofit2.Retrofit

/**
 * Provides [CityBrowseApi].
 */
public class CityBrowseApiModule {
    /**
     * Provides [CityBrowseApi].
     */
    public fun provideCityBrowseApi(
        retrofit: Retrofit,
    ): CityBrowseApi {
        // Shares the caller's Retrofit setup; no separate client is created for city browse.
        return retrofit.create(CityBrowseApi::class.java)
    }
}
