/*
 * A suspending Retrofit endpoint that loads a user's profile data by id and gives back either a
 * NetworkFailure or a UserProfileResponse.
 */
package com.callevik.legacy.network.profile

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import retrofit2.http.GET
import retrofit2.http.Path

interface ProfileBFFApi {

    /**
     * The leading slash makes the path start at the host root and ignore any path in the base URL.
     */
    @GET("/socialgraph/api/v1/users/{userId}")
    suspend fun getProfileUserData(
        @Path("userId") userId: String
    ): Either<NetworkFailure, UserProfileResponse>
}
