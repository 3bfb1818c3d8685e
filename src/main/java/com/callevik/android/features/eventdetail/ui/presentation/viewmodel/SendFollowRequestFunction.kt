/*
 * Wraps SendFollowRequest as a suspend function from a user id to an Either of NetworkFailure or
 * Unit.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.socialgraph.core.domain.usecase.SendFollowRequest
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

private class SendFollowRequestFunction(
    private val receiver: SendFollowRequest
) : suspend (String) -> Either<NetworkFailure, Unit> {
    /**
     * The use case result comes back unchanged for the caller to branch on.
     */
    override suspend fun invoke(userId: String): Either<NetworkFailure, Unit> =
        receiver(userId)
}
