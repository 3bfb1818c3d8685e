/*
 * Contract for loading a single legacy event by its identifier.
 */
package com.callevik.android.features.eventdetail.data.repository

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.legacy.models.destination.DestinationEvent

interface LegacyEventRepository {
    /**
     * Returns the event on success or a network failure on the left side.
     */
    suspend fun getEvent(eventId: String): Either<NetworkFailure, DestinationEvent>
}
