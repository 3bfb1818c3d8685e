/*
 * Adapts the GetLineup use case to a suspend function from an event id to an Either of
 * NetworkFailure or Lineup.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.Lineup
import com.callevik.android.features.eventdetail.domain.usecase.GetLineup
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

private class LineupFetchFunction(
    private val receiver: GetLineup
) : suspend (String) -> Either<NetworkFailure, Lineup> {
    /**
     * Forwards the id to fetch and hands back the use case result untouched.
     */
    override suspend fun invoke(eventId: String): Either<NetworkFailure, Lineup> =
        receiver.fetch(eventId)
}
