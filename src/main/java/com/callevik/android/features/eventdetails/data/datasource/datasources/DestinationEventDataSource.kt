/*
 * Declares how the event details feature loads a destination event by id, its sessions and its
 * similar events. Every call suspends and returns an Either whose left side is a NetworkFailure,
 * so callers branch on the result.
 */
package com.callevik.android.features.eventdetails.data.datasource.datasources

import com.callevik.android.features.eventdetails.data.dto.EventSessionsParams
import com.callevik.android.features.eventdetails.data.dto.MoreLikeThisParams
import com.callevik.android.features.eventdetails.domain.models.EventSessions
import com.callevik.android.features.eventdetails.domain.models.MoreLikeThisEvents
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.legacy.models.destination.DestinationEvent

interface DestinationEventDataSource {

    suspend fun getEvent(eventId: String): Either<NetworkFailure, DestinationEvent>
    suspend fun getEventSessions(params: EventSessionsParams): Either<NetworkFailure, EventSessions>
    suspend fun getMoreLikeThis(params: MoreLikeThisParams): Either<NetworkFailure, MoreLikeThisEvents>
}
