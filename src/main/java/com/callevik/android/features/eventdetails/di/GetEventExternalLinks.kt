/*
 * Streams an event's agenda, FAQ and carousel as a Flow, where each emission is either an
 * EventDetailErrors failure or an EventDescription.
 */
package com.callevik.android.features.eventdetails.di

import com.callevik.android.features.eventdetails.domain.models.EventDescription
import com.callevik.android.features.eventdetails.domain.models.EventDetailErrors
import com.callevik.android.language.core.Either
import kotlinx.coroutines.flow.Flow

interface GetEventExternalLinks {
    operator fun invoke(
        eventID: String
    ): Flow<Either<EventDetailErrors, EventDescription>>
}
