/*
 * Retrofit endpoints for the signed-in user's orders and attendee records, the profiles someone
 * follows, saved tags, follow suggestions and one category's details. List endpoints take a
 * pagination map whose entries become query parameters and return a PaginatedCall, while single
 * answers come back as a SimpleCall.
 */
package com.callevik.legacy.network.attendee

import com.callevik.legacy.models.attendee.DestinationAttendee
import com.callevik.legacy.models.common.EventCategory
import com.callevik.legacy.models.destination.FollowSuggestionsResult
import com.callevik.legacy.models.order.DestinationOrder
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DestinationService {

    /**
     * timeFilter may be null, and Retrofit leaves a null query value out of the URL, so null sends
     * no time filter at all.
     */
    @GET("users/me/orders/")
    fun getOrders(
        @Query("expand") expand: String,
        @Query("time_filter") timeFilter: String?,
        @QueryMap pagination: Map<String, String>
    ): PaginatedCall<DestinationOrder>

    /**
     * Same query shape as getOrders, but it returns attendee records.
     */
    @GET("users/me/attendees/")
    fun getAttendees(
        @Query("expand") expand: String,
        @Query("time_filter") timeFilter: String?,
        @QueryMap pagination: Map<String, String>
    ): PaginatedCall<DestinationAttendee>

    /**
     * Unless overridden, this asks for 20 profiles per page with only their image expanded;
     * profileId fills the path.
     */
    @GET("destination/users/{profileId}/following/")
    fun following(
        @Path("profileId") profileId: String,
        @QueryMap pagination: Map<String, String>,
        @Query("page_size") pageSize: Int = 20,
        @Query("expand") expand: String = "image"
    ): PaginatedCall<DestinationProfile>

    /**
     * The signed-in user's saved tags, as raw objects (each names its tag under "tag").
     */
    @GET("destination/users/me/tags/")
    fun savedTags(
        @QueryMap pagination: Map<String, String>
    ): PaginatedCall<JsonObject>

    /**
     * Organizers and events to follow, grouped by category id.
     */
    @POST("destination/follow_suggestions/")
    fun followSuggestion(
        @Body body: JsonObject
    ): SimpleCall<Map<String, List<FollowSuggestionsResult>>>

    /**
     * Retrofit URL-encodes categoryId into one path segment; the answer is a single EventCategory,
     * not a page.
     */
    @GET("categories/{categoryId}/")
    fun getCategoryInfo(
        @Path("categoryId") categoryId: String
    ): SimpleCall<EventCategory>
}
