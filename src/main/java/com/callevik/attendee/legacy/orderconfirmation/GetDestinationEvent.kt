/*
 * Loads one legacy destination event, preferring the copy in DestinationEventDao and calling
 * LegacyEventRepository only when the local lookup fails. All of this work runs on the injected IO
 * dispatcher. An event fetched from the network is not written back to the DAO.
 */
package com.callevik.attendee.legacy.orderconfirmation

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.eventdetail.datalegacy.repository.LegacyEventRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.ClientFailure
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.right
import com.callevik.android.language.core.toEither
import com.callevik.attendee.legacy.database.DestinationEventDao
import com.callevik.legacy.models.destination.DestinationEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetDestinationEvent @Inject constructor(
    private val network: LegacyEventRepository,
    private val local: DestinationEventDao,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    // Serves the locally stored event when present, otherwise fetches it from the network
    suspend fun get(eventId: String): Either<NetworkFailure, DestinationEvent> =
        withContext(dispatcher) {
            // The ResourceNotFound failure built here is never returned. A Left only selects the
            // network fetch, whose own failure or event becomes the result.
            when (val cached = local.getEvent(eventId).toEither(ClientFailure.ResourceNotFound("", eventId))) {
                is Either.Left -> network.getEvent(eventId)
                is Either.Right -> cached.value.right()
            }
        }
}
