/*
 * Declares the Retrofit GET for the user's feed recommendations, decoded into RecommendationsDto.
 */
package com.callevik.android.features.truefeed.data.datasource.api.recommendations

import com.callevik.android.features.truefeed.data.datasource.dto.feed.recommendations.RecommendationsDto
import com.callevik.android.features.truefeed.data.datasource.expansions.DestinationEventExpansions
import com.callevik.android.features.truefeed.data.datasource.expansions.DestinationProfileExpansions
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RecommendationsApi {

    @GET(
        "destination/users/me/recommendations/my_feed_recommendations_all/"
    )
    /**
     * Retrofit leaves null optional values out of the URL and sends each list entry as its own
     * repeated query parameter. Both expansion values default to the expansion objects' strings,
     * while parameters has no default and must always be supplied.
     */
    suspend fun getRecommendations(
        @Query("expand.destination_event")
        destinationEventExpansion: String = DestinationEventExpansions.queryValueString,
        @Query("expand.destination_profile")
        destinationProfileExpansion: String = DestinationProfileExpansions.queryValueString,
        @Query("include_promoted_events_app")
        promotedEventsApp: String? = null,
        @Query("user_recent_searches")
        recentSearches: List<String>? = null,
        @Query("user_recent_views")
        recentEventViews: List<String>? = null,
        @QueryMap parameters: Map<String, String>
    ): RecommendationsDto
}
