/*
 * Defines the suspend contract for loading event-details data. Each call returns either a
 * NetworkFailure on the left or the domain result on the right.
 */
package com.callevik.android.features.eventdetails.data.repository

import com.callevik.android.features.eventdetails.data.dto.EventSessionsParams
import com.callevik.android.features.eventdetails.data.dto.MoreLikeThisParams
import com.callevik.android.features.eventdetails.domain.model.Event
import com.callevik.android.features.eventdetails.domain.model.EventSessions
import com.callevik.android.features.eventdetails.domain.model.MoreLikeThisEvents
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

internal interface DestinationEventRepository {
    suspend fun getEvent(eventId: String): Either<NetworkFailure, Event>
    /**
     * The session and similar-event queries take parameter objects rather than a bare event id.
     */
    suspend fun getEventSessions(params: EventSessionsParams): Either<NetworkFailure, EventSessions>
    suspend fun getMoreLikeThis(params: MoreLikeThisParams): Either<NetworkFailure, MoreLikeThisEvents>
}
