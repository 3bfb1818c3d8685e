/*
 * Declares the suspending reads for event detail: one event by id, its sessions and similar
 * events. Each returns Either, holding a NetworkFailure on failure or the domain model on success.
 */
package com.callevik.android.features.eventdetail.data.repository

import com.callevik.android.features.eventdetail.data.dto.EventSessionsParams
import com.callevik.android.features.eventdetail.data.dto.MoreLikeThisParams
import com.callevik.android.features.eventdetail.domain.model.Event
import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvents
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

/**
 * Bound in EventDetailModule to DestinationEventNetworkDataSource.
 */
interface DestinationEventRepository {
    suspend fun getEvent(eventId: String): Either<NetworkFailure, Event>

    suspend fun getEventSessions(params: EventSessionsParams): Either<NetworkFailure, EventSessions>

    suspend fun getMoreLikeThis(params: MoreLikeThisParams): Either<NetworkFailure, MoreLikeThisEvents>
}
