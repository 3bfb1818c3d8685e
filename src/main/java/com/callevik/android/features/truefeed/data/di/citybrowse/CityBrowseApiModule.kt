/*
 * Builds the city browse Retrofit service from the TrueFeed-qualified Retrofit, so its calls use
 * that instance's converter setup instead of the app-wide one.
 */
package com.callevik.android.features.truefeed.data.di.citybrowse

import com.callevik.android.features.truefeed.data.datasource.api.citybrowse.CityBrowseApi
import com.callevik.android.features.truefeed.data.di.common.TrueFeed
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal class CityBrowseApiModule {

    @Provides
    fun provideCityBrowseApi(
        @TrueFeed retrofit: Retrofit
    ): CityBrowseApi {
        return retrofit.create(CityBrowseApi::class.java)
    }
}
