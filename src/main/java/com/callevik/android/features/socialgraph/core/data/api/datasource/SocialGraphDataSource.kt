/*
 * Implements SocialGraphRepository on top of SocialGraphApi. Each method makes one api call. A
 * Left failure is passed on with the same value, and a Right body is mapped to domain models. The
 * only state is the injected api and the HasContacts check, which is consulted only when friends
 * load successfully.
 */
package com.callevik.android.features.socialgraph.core.data.api.datasource

import com.callevik.android.features.socialgraph.core.data.api.SocialGraphApi
import com.callevik.android.features.socialgraph.core.data.api.dto.mapper.toConnectableUser
import com.callevik.android.features.socialgraph.core.data.api.dto.mapper.toDomain
import com.callevik.android.features.socialgraph.core.data.repository.HasContacts
import com.callevik.android.features.socialgraph.core.domain.model.ConnectableUser
import com.callevik.android.features.socialgraph.core.domain.model.SocialGraph
import com.callevik.android.features.socialgraph.core.domain.repository.SocialGraphRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

/**
 * Network-backed SocialGraphRepository; failures of the api reach the caller unchanged.
 */
class SocialGraphNetworkDataSource(
    private val api: SocialGraphApi,
    private val hasContacts: HasContacts,
) : SocialGraphRepository {

    override suspend fun getFriends(eventId: String): Either<NetworkFailure, SocialGraph> =
        when (val response = api.getFriends(eventId)) {
            is Either.Left -> Either.Left(response.value)
            is Either.Right -> Either.Right(response.value.toDomain(hasContacts()))
        }

    /**
     * An empty userId means nobody is signed in.
     */
    override suspend fun fetchConnectableUser(
        connectableUserId: String,
        userId: String,
    ): Either<NetworkFailure, ConnectableUser> =
        when (val response = api.getConnectableUser(connectableUserId, userId)) {
            is Either.Left -> Either.Left(response.value)
            is Either.Right -> Either.Right(response.value.toConnectableUser(isAuthenticated = userId.isNotEmpty()))
        }

    /**
     * The api's Either is returned as is, since success carries only Unit and needs no mapping.
     */
    override suspend fun acceptFollowRequest(userId: String): Either<NetworkFailure, Unit> =
        api.acceptFollowRequest(userId)

    /**
     * Same pass-through as acceptFollowRequest.
     */
    override suspend fun sendFollowRequest(userId: String): Either<NetworkFailure, Unit> =
        api.sendFollowRequest(userId)

    override suspend fun getFollowingsAttendanceInBulk(
        userId: String,
        eventIds: List<String>,
    ): Either<NetworkFailure, Map<String, SocialGraph>> =
        when (val response = api.getFollowingsAttendance(userId, eventIds.joinToString(","))) {
            is Either.Left -> Either.Left(response.value)
            is Either.Right -> Either.Right(response.value.toDomain())
        }
}
