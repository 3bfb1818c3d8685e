/*
 * Declares a suspending lookup of a legacy destination event by id that returns either a network
 * failure or the event.
 */
package com.callevik.android.features.eventdetail.datalegacy.repository

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.legacy.models.destination.DestinationEvent

interface LegacyEventRepository {
    suspend fun getEvent(eventId: String): Either<NetworkFailure, DestinationEvent>
}
