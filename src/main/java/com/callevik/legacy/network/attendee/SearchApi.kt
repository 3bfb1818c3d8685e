package com.callevik.legacy.network.attendee

import com.callevik.legacy.models.eventTag.DestinationTag
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import java.util.Locale
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Tag lookup for onboarding, paginated through the caller's map.
 */
interface SearchApi {
    /**
     * Locale is read when the call is made, so tags follow the current device language.
     */
    @GET("destination/search/display-tags/")
    fun getOnboardingTags(
        @QueryMap pagination: Map<String, String>,
        @Query("locale") localeLang: String = Locale.getDefault().toLanguageTag()
    ): PaginatedCall<DestinationTag>

    /**
     * One search request; the answer holds a block for each search the body names
     * ("event_search", "profile_search").
     */
    @POST("destination/search/")
    fun search(
        @Body json: JsonObject,
        @QueryMap expand: Map<String, String>
    ): SimpleCall<JsonObject>
}
