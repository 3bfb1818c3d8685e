/*
 * Declares the data operations the social graph use cases call. Each one suspends and returns
 * Either, with NetworkFailure on the left and the loaded value or Unit on the right.
 */
package com.callevik.android.features.socialgraph.core.domain.repository

import com.callevik.android.features.socialgraph.core.domain.model.ConnectableUser
import com.callevik.android.features.socialgraph.core.domain.model.SocialGraph
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

interface SocialGraphRepository {
    /**
     * Takes an event id, and GetFriends passes its own id straight through.
     */
    suspend fun getFriends(eventId: String): Either<NetworkFailure, SocialGraph>

    suspend fun fetchConnectableUser(
        connectableUserId: String,
        userId: String,
    ): Either<NetworkFailure, ConnectableUser>
    suspend fun acceptFollowRequest(userId: String): Either<NetworkFailure, Unit>
    suspend fun sendFollowRequest(userId: String): Either<NetworkFailure, Unit>
    /**
     * Loads SocialGraph values for many events in one call and returns them as a map with a String
     * key for each.
     */
    suspend fun getFollowingsAttendanceInBulk(
        userId: String,
        eventIds: List<String>
    ): Either<NetworkFailure, Map<String, SocialGraph>>
}
