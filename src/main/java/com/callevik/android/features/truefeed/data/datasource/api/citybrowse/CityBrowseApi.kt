package com.callevik.android.features.truefeed.data.datasource.api.citybrowse

import com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse.CityBrowseDto
import com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse.CityBrowseSearchPostBodyDto
import com.callevik.android.features.truefeed.data.datasource.expansions.DestinationCollectionExpansions
import com.callevik.android.features.truefeed.data.datasource.expansions.DestinationEventExpansions

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Api service for performing City Browse search operations
 */
interface CityBrowseApi {

    /**
     * Api call to perform a City Browse search for the given post body
     */
    @POST("destination/city-browse/")
    suspend fun cityBrowse(
        @Query("expand.destination_event") destinationEventExpansion: String =
            DestinationEventExpansions.queryValueString,
        @Query("expand.collection") collectionExpansion: String =
            DestinationCollectionExpansions.queryValueString,
        @Body body: CityBrowseSearchPostBodyDto,
    ): CityBrowseDto
}
