/*
 * Implements the destination event calls by switching each request onto the injected dispatcher,
 * letting ApiCallProcessor turn the raw API call into an Either, and then mapping the success
 * value into domain models. Sessions and more-like-this requests hand their params objects to
 * private extension overloads that unpack them into the API's positional arguments. Calls share no
 * state beyond the three injected collaborators.
 */
package com.callevik.android.features.eventdetails.data.datasource.datasources

import com.callevik.android.features.eventdetails.data.datasource.api.DestinationEventApi
import com.callevik.android.features.eventdetails.data.dto.EventSessionsParams
import com.callevik.android.features.eventdetails.data.dto.EventSessionsResponse
import com.callevik.android.features.eventdetails.data.dto.MoreLikeThisParams
import com.callevik.android.features.eventdetails.data.dto.MoreLikeThisResponse
import com.callevik.android.features.eventdetails.data.dto.mapper.toEventSession
import com.callevik.android.features.eventdetails.data.dto.mapper.toMoreLikeThis
import com.callevik.android.features.eventdetails.domain.models.EventSessions
import com.callevik.android.features.eventdetails.domain.models.MoreLikeThisEvents
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import com.callevik.models.destination.DestinationEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DestinationEventServiceImpl(
    private val api: DestinationEventApi,
    private val apiCallProcessor: ApiCallProcessor,
    private val coroutineDispatcher: CoroutineDispatcher,
) : DestinationEventService {
    override suspend fun getEvent(
        eventId: String,
    ): Either<NetworkFailure, DestinationEvent> = withContext(coroutineDispatcher) {
        // The event is returned as the API gives it, with no mapping step.
        apiCallProcessor.awaitResponse { api.getEvent(eventId) }
    }

    override suspend fun getEventSessions(
        params: EventSessionsParams
    ): Either<NetworkFailure, EventSessions> = withContext(coroutineDispatcher) {
        apiCallProcessor.awaitResponse { api.getSeriesEvents(params) }
            .map {
                // A response flagged as holding one element collapses to that single session;
                // first() throws on an empty list, so this branch needs at least one entry.
                if (it.pagination.hasOnlyAnElement) {
                    it.sessions.first().toEventSession()
                } else {
                    // seriesId comes from the request params, not the response, and nextPage is
                    // kept for fetching the following page.
                    EventSessions.Repeating(
                        seriesId = params.seriesId,
                        sessions = it.sessions.map(DestinationEvent::toEventSession),
                        nextPage = it.pagination.nextPage
                    )
                }
            }
    }

    override suspend fun getMoreLikeThis(
        params: MoreLikeThisParams
    ): Either<NetworkFailure, MoreLikeThisEvents> = withContext(coroutineDispatcher) {
        apiCallProcessor.awaitResponse { api.getMoreLikeThis(params) }.map {
            // The request's eventId tags the result so callers know which event these suggestions
            // belong to.
            MoreLikeThisEvents(
                params.eventId,
                it.events.toMoreLikeThis(),
                it.pagination.nextPage
            )
        }
    }

    /**
     * Takes a single params argument, so the three-argument call below resolves to the API's own
     * method rather than recursing.
     */
    private suspend fun DestinationEventApi.getSeriesEvents(
        params: EventSessionsParams
    ): EventSessionsResponse = getSeriesEvents(params.seriesId, params.filter, params.nextPage)

    private suspend fun DestinationEventApi.getMoreLikeThis(
        params: MoreLikeThisParams
    ): MoreLikeThisResponse = getMoreLikeThis(params.eventId, params.nextPage, params.pageSize)
}
