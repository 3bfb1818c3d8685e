/*
 * Declares the social graph endpoints as Retrofit suspend calls, each returning an Either of
 * NetworkFailure or the decoded body, with Unit where no body is read.
 */
package com.callevik.android.features.socialgraph.core.data.api

import com.callevik.android.features.socialgraph.core.data.api.dto.FriendWithAttendanceDto
import com.callevik.android.features.socialgraph.core.data.api.dto.SocialGraphResponse
import com.callevik.android.features.socialgraph.core.data.api.dto.UserWithRelationshipDto
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The social graph service of the BFF (the same /socialgraph/api/v1 base as ProfileBFFApi).
 */
interface SocialGraphApi {
    /**
     * Paths start with a slash, so Retrofit resolves them from the host root and drops any path
     * held in the base URL.
     */
    @GET("/socialgraph/api/v1/events/{eventId}/friends")
    suspend fun getFriends(
        @Path("eventId") eventId: String,
    ): Either<NetworkFailure, SocialGraphResponse>

    @GET("/socialgraph/api/v1/users/{connectableUserId}/relationship")
    suspend fun getConnectableUser(
        @Path("connectableUserId") connectableUserId: String,
        @Query("userId") userId: String,
    ): Either<NetworkFailure, UserWithRelationshipDto>

    /**
     * Sending and accepting a follow request are POSTs with no request body; the only value sent
     * is the userId in the path.
     */
    @POST("/socialgraph/api/v1/users/{userId}/follow-request")
    suspend fun sendFollowRequest(
        @Path("userId") userId: String,
    ): Either<NetworkFailure, Unit>

    @POST("/socialgraph/api/v1/users/{userId}/follow-request/accept")
    suspend fun acceptFollowRequest(
        @Path("userId") userId: String,
    ): Either<NetworkFailure, Unit>

    /**
     * eventIds is a single string rather than a list, so callers must join several ids into it
     * before the call.
     */
    @GET("/socialgraph/api/v1/users/{userId}/followings/attendance")
    suspend fun getFollowingsAttendance(
        @Path("userId") userId: String,
        @Query("eventIds") eventIds: String,
    ): Either<NetworkFailure, List<FriendWithAttendanceDto>>
}
