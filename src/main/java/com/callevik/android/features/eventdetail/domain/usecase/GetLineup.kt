/*
 * Fetches an event's lineup by id and passes the repository's Either straight through, so neither
 * failures nor data are checked or changed here.
 */
package com.callevik.android.features.eventdetail.domain.usecase

import com.callevik.android.features.eventdetail.domain.model.Lineup
import com.callevik.android.features.eventdetail.domain.repository.LineupRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import javax.inject.Inject

internal class GetLineup @Inject constructor(
    private val lineupRepository: LineupRepository,
) {

    suspend fun fetch(id: String): Either<NetworkFailure, Lineup> {
        return lineupRepository.getEventLineup(id)
    }
}
