/*
 * Contract for disliking events by id; the suspend call returns a flow of failure or success.
 */
package com.callevik.android.features.truefeed.domain.repository

import com.callevik.android.features.truefeed.domain.model.Failure
import com.callevik.android.language.core.Either
import kotlinx.coroutines.flow.Flow

interface DislikeEventsRepository {
    suspend fun dislikeEvents(eventIds: List<String>): Flow<Either<Failure, Unit>>
}
