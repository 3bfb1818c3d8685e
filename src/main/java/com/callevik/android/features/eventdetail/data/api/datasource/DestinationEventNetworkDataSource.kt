/*
 * Serves DestinationEventRepository from DestinationEventApi with a single event by id and pages
 * of similar events. Each public method calls the API, returns a failure unchanged in a new Left,
 * and maps a success into a domain model. The paged call goes through a private extension that
 * spreads MoreLikeThisParams over the API's positional arguments.
 */
package com.callevik.android.features.eventdetail.data.api.datasource

import com.callevik.android.features.eventdetail.data.api.DestinationEventApi
import com.callevik.android.features.eventdetail.data.api.dto.mapper.toDomain
import com.callevik.android.features.eventdetail.data.api.dto.mapper.toMoreLikeThis
import com.callevik.android.features.eventdetail.data.api.dto.MoreLikeThisResponse
import com.callevik.android.features.eventdetail.domain.model.Event
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvents
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisParams
import com.callevik.android.features.eventdetail.domain.repository.DestinationEventRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import javax.inject.Inject

class DestinationEventNetworkDataSource @Inject constructor(
    private val api: DestinationEventApi,
) : DestinationEventRepository {

    override suspend fun getEvent(eventId: String): Either<NetworkFailure, Event> =
        when (val response = api.getEvent(eventId)) {
            is Either.Left -> Either.Left(response.value)
            is Either.Right -> Either.Right(
                value = response.value.toDomain(),
            )
        }

    /**
     * The result takes eventId from the request params, not from the response, and nextPage from
     * the response's pagination. A caller can put that value into the next MoreLikeThisParams to
     * fetch the following page. Only the response's events list and pagination are read.
     */
    override suspend fun getMoreLikeThis(
        params: MoreLikeThisParams,
    ): Either<NetworkFailure, MoreLikeThisEvents> =
        when (val response = api.getMoreLikeThis(params)) {
            is Either.Left -> Either.Left(response.value)
            is Either.Right -> Either.Right(
                value = MoreLikeThisEvents(
                    eventId = params.eventId,
                    events = response.value.events.toMoreLikeThis(),
                    nextPage = response.value.pagination.nextPage,
                ),
            )
        }

    // Unpacks the params into the API call's event id, page offset and page size
    private suspend fun DestinationEventApi.getMoreLikeThis(
        params: MoreLikeThisParams,
    ): Either<NetworkFailure, MoreLikeThisResponse> =
        getMoreLikeThis(params.eventId, params.nextPage, params.pageSize)
}
