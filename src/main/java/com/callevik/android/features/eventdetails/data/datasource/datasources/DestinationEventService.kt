/*
 * Declares the suspend calls for fetching a destination event, its sessions and similar events,
 * each returning either a NetworkFailure or the result instead of throwing.
 */
package com.callevik.android.features.eventdetails.data.datasource.datasources

import com.callevik.android.features.eventdetails.data.dto.EventSessionsParams
import com.callevik.android.features.eventdetails.data.dto.MoreLikeThisParams
import com.callevik.android.features.eventdetails.domain.models.EventSessions
import com.callevik.android.features.eventdetails.domain.models.MoreLikeThisEvents
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.models.destination.DestinationEvent

interface DestinationEventService {
    suspend fun getEvent(eventId: String): Either<NetworkFailure, DestinationEvent>

    suspend fun getEventSessions(
        params: EventSessionsParams
    ): Either<NetworkFailure, EventSessions>

    /**
     * Paged: the params carry the page cursor and size, and the result carries the cursor for the
     * next request.
     */
    suspend fun getMoreLikeThis(
        params: MoreLikeThisParams
    ): Either<NetworkFailure, MoreLikeThisEvents>
}
