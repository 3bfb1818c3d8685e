/*
 * Removes an event from the recommendations repository, then reports that event as disliked. Any
 * dislike failure is logged, and nothing is returned to the caller.
 */
package com.callevik.android.features.truefeed.domain.usecase

import com.callevik.android.features.truefeed.domain.repository.DislikeEventsRepository
import com.callevik.android.features.truefeed.domain.repository.RecommendationsRepository
import com.callevik.android.language.core.Either
import com.callevik.platform.logger.Logger
import javax.inject.Inject

class RemoveEvent @Inject constructor(
    private val recommendationsRepository: RecommendationsRepository,
    private val dislikeEventsRepository: DislikeEventsRepository,
    private val logger: Logger
) {
    suspend operator fun invoke(eventId: String) {
        // Removal runs before the dislike call, so the event leaves the recommendations even when
        // the dislike later fails.
        recommendationsRepository.removeEvent(eventId)
        // The call suspends until the dislike flow completes; a Left result is only logged under
        // the RemoveEvent tag and is not thrown to the caller.
        dislikeEventsRepository.dislikeEvents(listOf(eventId)).collect { dislikeResult ->
            dislikeResult.fold(
                ifLeft = {
                    logger.e(
                        "RemoveEvent",
                        it.message
                    )
                    Either.Left(Unit)
                },
                ifRight = {
                    Either.Right(it)
                }
            )
        }
    }

    companion object
}
