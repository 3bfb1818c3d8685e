/*
 * Fetches an event's full lineup by its id, with a NetworkFailure on the Left when it fails.
 */
package com.callevik.android.features.eventdetail.domain.repository

import com.callevik.android.features.eventdetail.domain.model.Lineup
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

interface LineupRepository {
    suspend fun getEventLineup(eventId: String): Either<NetworkFailure, Lineup>
}
