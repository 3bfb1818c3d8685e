/*
 * Implements `DestinationEventRepository` by calling `DestinationEventApi` and converting the
 * responses into domain models. Each public method runs its request inside
 * `apiCallProcessor.awaitResponse`, which yields an `Either` with a `NetworkFailure` side. Its
 * `map` step then builds the domain value. Two private extensions unpack the params objects into
 * the API's separate arguments.
 */
package com.callevik.android.features.eventdetail.data.datasource.datasources

import com.callevik.android.features.eventdetail.data.datasource.api.DestinationEventApi
import com.callevik.android.features.eventdetail.data.dto.EventSessionsParams
import com.callevik.android.features.eventdetail.data.dto.MoreLikeThisParams
import com.callevik.android.features.eventdetail.data.dto.EventSessionsResponse
import com.callevik.android.features.eventdetail.data.dto.MoreLikeThisResponse
import com.callevik.android.features.eventdetail.data.dto.mapper.toDomain
import com.callevik.android.features.eventdetail.data.dto.mapper.toEventSessions
import com.callevik.android.features.eventdetail.data.dto.mapper.toMoreLikeThis
import com.callevik.android.features.eventdetail.data.repository.DestinationEventRepository
import com.callevik.android.features.eventdetail.domain.model.Event
import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvents
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import javax.inject.Inject

class DestinationEventNetworkDataSource @Inject constructor(
    private val api: DestinationEventApi,
    private val apiCallProcessor: ApiCallProcessor
) : DestinationEventRepository {

    override suspend fun getEvent(
        eventId: String
    ): Either<NetworkFailure, Event> = apiCallProcessor
        .awaitResponse {
            // Only the id is passed, so the API defaults pick the expand list and the locale.
            api.getEvent(eventId)
        }.map {
            it.toDomain()
        }

    override suspend fun getEventSessions(
        params: EventSessionsParams
    ): Either<NetworkFailure, EventSessions> = apiCallProcessor
        .awaitResponse {
            // This resolves to the private extension below, because no API member takes a single
            // params object.
            api.getSeriesEvents(params)
        }.map {
            // The series id comes from the request params, since the mapper needs it alongside the
            // response.
            it.toEventSessions(params.seriesId)
        }

    override suspend fun getMoreLikeThis(
        params: MoreLikeThisParams
    ): Either<NetworkFailure, MoreLikeThisEvents> = apiCallProcessor
        .awaitResponse {
            api.getMoreLikeThis(params)
        }.map {
            // `sourceEventId` is copied from the request, while `nextPage` is read from the
            // response's pagination.
            MoreLikeThisEvents(
                sourceEventId = params.eventId,
                events = it.events.toMoreLikeThis(),
                nextPage = it.pagination.nextPage
            )
        }

    /**
     * Inside this extension the named-argument call reaches the API member, leaving page size 100,
     * the series expand list and the default locale.
     */
    private suspend fun DestinationEventApi.getSeriesEvents(
        params: EventSessionsParams
    ): EventSessionsResponse = getSeriesEvents(
        seriesId = params.seriesId,
        timeFilter = params.filter,
        pagination = params.nextPage
    )

    /**
     * The `pageSize` from the params replaces the API default of 5; `expand` keeps its default.
     */
    private suspend fun DestinationEventApi.getMoreLikeThis(
        params: MoreLikeThisParams
    ): MoreLikeThisResponse = getMoreLikeThis(
        eventId = params.eventId,
        pagination = params.nextPage,
        pageSize = params.pageSize
    )
}
