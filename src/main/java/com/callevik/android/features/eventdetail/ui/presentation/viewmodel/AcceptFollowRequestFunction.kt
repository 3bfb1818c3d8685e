/*
 * Wraps the AcceptFollowRequest use case as a suspend function from a user id to an Either of
 * NetworkFailure or Unit, so callers can hold it as a plain function value.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.socialgraph.core.domain.usecase.AcceptFollowRequest
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

private class AcceptFollowRequestFunction(
    private val receiver: AcceptFollowRequest
) : suspend (String) -> Either<NetworkFailure, Unit> {
    override suspend fun invoke(userId: String): Either<NetworkFailure, Unit> =
        receiver(userId)
}
