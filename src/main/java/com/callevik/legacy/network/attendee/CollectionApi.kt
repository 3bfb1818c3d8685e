/*
 * Declares the Retrofit endpoints for collections: fetching one, and listing editorial, online or
 * followed collections a page at a time. It also lists a collection's editorial events and follows
 * or unfollows a collection. Paged calls take caller-built pagination entries as a query map and
 * add page_size, 50 by default. The expand parameters default to image,follow_status.
 */
package com.callevik.legacy.network.attendee

import com.callevik.legacy.models.destination.Collection
import com.callevik.legacy.models.destination.CollectionEditorialEvents
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * API endpoints that return [Collection] or similar objects.
 */
interface CollectionApi {

    @GET("destination/collections/{collectionId}/")
    fun getCollection(
        @Path("collectionId") collectionId: String,
        @Query("expand") expand: String = "image,follow_status"
    ): SimpleCall<Collection>

    /**
     * The place id fills the collections path segment, and the expansion is sent under
     * expand.collection rather than the plain expand used by getCollection.
     */
    @GET("destination/collections/{placeId}/editorial-collections/")
    fun getEditorialCollectionByPlaceId(
        @Path("placeId") placeId: String,
        @Query("expand.collection") expand: String = "image,follow_status",
        @QueryMap pagination: Map<String, String>,
        @Query("page_size") pageSize: Int = 50
    ): PaginatedCall<Collection>

    @GET("destination/collections/")
    fun getOnlineCollections(
        @Query("is_online") isOnline: Boolean = true,
        @Query("expand.collection") expand: String = "image,follow_status",
        @QueryMap pagination: Map<String, String>,
        @Query("page_size") pageSize: Int = 50
    ): PaginatedCall<Collection>

    /**
     * The default empty JsonObject is serialized as {}, so the POST still carries a body; follow
     * below works the same way.
     */
    @POST("destination/collections/{collectionId}/unfollow/")
    fun unfollow(
        @Path("collectionId") collectionId: String,
        @Body body: JsonObject = JsonObject()
    ): SimpleCall<Unit>

    @POST("destination/collections/{collectionId}/follow/")
    fun follow(
        @Path("collectionId") collectionId: String,
        @Body body: JsonObject = JsonObject()
    ): SimpleCall<Unit>

    /**
     * Two QueryMaps are merged into one query string; the default empty expansions map adds
     * nothing.
     */
    @GET("destination/collections/{collectionId}/editorial-events/")
    fun getCollectionEditorialEvents(
        @Path("collectionId") collectionId: String,
        @QueryMap expansions: Map<String, String> = emptyMap(),
        @QueryMap pagination: Map<String, String>,
        @Query("page_size") pageSize: Int = 50
    ): PaginatedCall<CollectionEditorialEvents>

    /**
     * Pages through the collections the given user follows; unlike the other list calls, its
     * expansion uses the plain expand key.
     */
    @GET("destination/users/{userId}/following/collections/")
    fun followedCollections(
        @Path("userId") userId: String,
        @QueryMap pagination: Map<String, String>,
        @Query("page_size") pageSize: Int = 50,
        @Query("expand") expand: String = "image,follow_status"
    ): PaginatedCall<Collection>
}
