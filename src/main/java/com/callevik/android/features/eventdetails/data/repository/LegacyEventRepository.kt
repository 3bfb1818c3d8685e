/*
 * Fetches one event by id in its legacy transfer form, or returns a NetworkFailure.
 */
package com.callevik.android.features.eventdetails.data.repository

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.legacy.models.destination.DestinationEvent

internal interface LegacyEventRepository {
    suspend fun getEvent(eventId: String): Either<NetworkFailure, DestinationEvent>
}
