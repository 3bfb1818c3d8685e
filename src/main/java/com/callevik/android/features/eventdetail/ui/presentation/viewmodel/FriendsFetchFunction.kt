/*
 * Wraps GetFriends as a suspend function type that takes one String and yields an Either of
 * NetworkFailure or SocialGraph.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.socialgraph.core.domain.model.SocialGraph
import com.callevik.android.features.socialgraph.core.domain.usecase.GetFriends
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

private class FriendsFetchFunction(
    private val receiver: GetFriends
) : suspend (String) -> Either<NetworkFailure, SocialGraph> {
    /**
     * The argument, named eventId, goes unchanged to fetch, and its result is returned as it is.
     */
    override suspend fun invoke(eventId: String): Either<NetworkFailure, SocialGraph> =
        receiver.fetch(eventId)
}
