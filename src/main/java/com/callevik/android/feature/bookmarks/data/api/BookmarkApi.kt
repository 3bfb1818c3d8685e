/*
 * Declares Retrofit POST endpoints for saving and unsaving events and for following or unfollowing
 * organizers. Each call suspends until the request finishes and returns nothing, so a failed
 * request reaches the caller only as a thrown exception.
 */
package com.callevik.android.feature.bookmarks.data.api

import com.callevik.android.feature.bookmarks.data.model.FollowOrganizerBody
import com.callevik.android.feature.bookmarks.data.model.LikeEventBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface BookmarkApi {
    @POST("destination/save/")
    suspend fun like(
        @Body body: LikeEventBody
    )

    @POST("destination/unsave/")
    suspend fun dislike(
        @Body body: LikeEventBody
    )

    /**
     * Shares its URL template with unfollow. The default action path segment alone selects follow,
     * and passing action explicitly overrides it.
     */
    @POST("destination/organizers/{profileId}/{action}/")
    suspend fun follow(
        @Path("profileId") profileId: String,
        @Path("action") action: String = "follow",
        @Body body: FollowOrganizerBody
    )

    @POST("destination/organizers/{profileId}/{action}/")
    suspend fun unfollow(
        @Path("profileId") profileId: String,
        @Path("action") action: String = "unfollow",
        @Body body: FollowOrganizerBody
    )
}
