/*
 * Wraps one event id in a one-element list and forwards it to the repository's batch dislikeEvents
 * call, returning that flow of Either results unchanged.
 */
package com.callevik.android.features.truefeed.domain.usecase

import com.callevik.android.features.truefeed.domain.model.Failure
import com.callevik.android.features.truefeed.domain.repository.DislikeEventsRepository
import com.callevik.android.language.core.Either

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class DislikeEvent @Inject constructor(private val dislikeEventsRepository: DislikeEventsRepository) {
    suspend operator fun invoke(eventId: String): Flow<Either<Failure, Unit>> =
        dislikeEventsRepository.dislikeEvents(listOf(eventId))
}
