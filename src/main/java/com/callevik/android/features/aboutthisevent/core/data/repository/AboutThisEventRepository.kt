/*
 * Domain-facing contract that returns the description of the event with the given id as
 * EventAbout, or a network failure.
 */
package com.callevik.android.features.aboutthisevent.core.data.repository

import com.callevik.android.features.aboutthisevent.core.domain.models.EventAbout
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

/**
 * Repository contract for event-about data.
 */
interface AboutThisEventRepository {
    suspend fun getEventAbout(eventId: String): Either<NetworkFailure, EventAbout>
}
