/*
 * Implements the event repository by combining two sources. A single-event lookup goes through the
 * legacy source and is mapped to the domain model. Session and similar-event requests are passed
 * unchanged to another implementation of the same interface.
 */
package com.callevik.android.features.eventdetails.data.repository

import com.callevik.android.features.eventdetails.data.dto.EventSessionsParams
import com.callevik.android.features.eventdetails.data.dto.MoreLikeThisParams
import com.callevik.android.features.eventdetails.data.dto.mapper.toDomain
import com.callevik.android.features.eventdetails.domain.model.Event
import com.callevik.android.features.eventdetails.domain.model.EventSessions
import com.callevik.android.features.eventdetails.domain.model.MoreLikeThisEvents
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import javax.inject.Inject

/**
 * dataSource is itself a DestinationEventRepository, yet this class only uses its session and
 * similar-event methods, never its getEvent.
 */
internal class DestinationEventRepositoryImpl @Inject constructor(
    private val dataSource: DestinationEventRepository,
    private val legacyDataSource: LegacyEventRepository,
) : DestinationEventRepository {

    override suspend fun getEvent(eventId: String): Either<NetworkFailure, Event> =
        when (val result = legacyDataSource.getEvent(eventId)) {
            is Either.Left -> Either.Left(result.value)
            is Either.Right -> Either.Right(result.value.toDomain())
        }

    override suspend fun getEventSessions(
        params: EventSessionsParams,
    ): Either<NetworkFailure, EventSessions> = dataSource.getEventSessions(params)

    override suspend fun getMoreLikeThis(
        params: MoreLikeThisParams,
    ): Either<NetworkFailure, MoreLikeThisEvents> =
        dataSource.getMoreLikeThis(params)
}
