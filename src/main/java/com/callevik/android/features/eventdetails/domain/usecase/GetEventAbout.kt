/*
 * Wraps the repository's event-about lookup as an injectable use case, called like a function,
 * that returns either a network failure or the event's about data.
 */
package com.callevik.android.features.eventdetails.domain.usecase

import com.callevik.android.features.eventdetails.data.repository.EventDescriptionRepository
import com.callevik.android.features.eventdetails.domain.models.EventAbout
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import javax.inject.Inject

class GetEventAbout @Inject constructor(
    private val repository: EventDescriptionRepository
) {
    /**
     * A null id is passed to the repository unchanged.
     */
    suspend operator fun invoke(eventId: String?): Either<NetworkFailure, EventAbout> =
        repository.getEventAbout(eventId)
}
