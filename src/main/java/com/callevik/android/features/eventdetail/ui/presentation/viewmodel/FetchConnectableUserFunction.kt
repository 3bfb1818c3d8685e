/*
 * Presents FetchConnectableUser as a suspend function of two Strings that returns an Either of
 * NetworkFailure or ConnectableUser.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.socialgraph.core.domain.model.ConnectableUser
import com.callevik.android.features.socialgraph.core.domain.usecase.FetchConnectableUser
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

private class FetchConnectableUserFunction(
    private val receiver: FetchConnectableUser
) : suspend (String, String) -> Either<NetworkFailure, ConnectableUser> {
    /**
     * Both parameters are Strings, so a call site that swaps the user id and the event id would
     * still compile.
     */
    override suspend fun invoke(userId: String, eventId: String): Either<NetworkFailure, ConnectableUser> =
        receiver(userId, eventId)
}
