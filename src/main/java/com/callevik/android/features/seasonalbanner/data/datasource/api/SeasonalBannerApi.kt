/*
 * Retrofit interface that sends a GET for the seasonal banner, passing the location id as place_id
 * and parsing the body as the DTO.
 */
package com.callevik.android.features.seasonalbanner.data.datasource.api

import com.callevik.android.features.seasonalbanner.data.datasource.model.SeasonalBannerDto
import retrofit2.http.GET
import retrofit2.http.Query

interface SeasonalBannerApi {

    @GET("contents/seasonal_banner/")
    suspend fun getSeasonalBanner(
        @Query("place_id") callevikLocationId: String
    ): SeasonalBannerDto
}
