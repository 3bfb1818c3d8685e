/*
 * Builds a complete Event for one event id by starting the event fetch, the ticket-selector
 * compliance check and the structured-content fetch concurrently on the injected dispatcher. Once
 * the event arrives, its sessions are worked out in another coroutine, which may call the
 * repository again for series sessions. Content and compliance failures are replaced with
 * defaults, so they never fail the result. The successful parts are zipped and merged into the
 * event.
 */
package com.callevik.android.features.eventdetails.domain.usecase

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.eventdetails.data.dto.EventSessionsParams
import com.callevik.android.features.eventdetails.data.repository.DestinationEventRepository
import com.callevik.android.features.eventdetails.data.repository.StructuredContentRepository
import com.callevik.android.features.eventdetails.domain.model.Event
import com.callevik.android.features.eventdetails.domain.model.EventSessions
import com.callevik.android.features.eventdetails.domain.model.EventWidgets
import com.callevik.android.features.ticketselection.data.dto.GetComplianceParams
import com.callevik.android.features.ticketselection.domain.model.TicketSelectionCompliance
import com.callevik.android.features.ticketselection.domain.usecase.GetTicketSelectorCompliance
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.errors.Unknown
import com.callevik.android.language.core.right
import com.callevik.android.language.core.zip
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class GetEventDetails @Inject constructor(
    private val eventRepository: DestinationEventRepository,
    private val contentRepository: StructuredContentRepository,
    private val ticketSelectionCompliance: GetTicketSelectorCompliance,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    /**
     * affiliate and utmExperiment are used only by the compliance check; the empty-string defaults
     * are passed through as they are.
     */
    internal suspend fun fetch(
        eventId: String,
        affiliate: String = "",
        utmExperiment: String = ""
    ): Either<NetworkFailure, Event> = withContext(dispatcher) {
        // All three requests start before any await, so they overlap instead of running one after
        // another.
        val eventRequest = async { eventRepository.getEvent(eventId) }
        val getCompliance = async {
            ticketSelectionCompliance.isEventCompliant(
                GetComplianceParams(eventId, affiliate, utmExperiment)
            )
        }
        val contentRequest =
            async { contentRepository.getEventStructuredContent(eventId) }

        // The event must be awaited first because session resolution depends on it, while content
        // and compliance keep running.
        val eventResponse = eventRequest.await()
        val sessions = async { retrieveSessions(eventResponse) }
        // A content failure becomes NoContent and is wrapped back in Right, so this input to zip
        // can never be a Left.
        val eventContentResponse = contentRequest.await()
            .fold({ EventWidgets.NoContent }, { it }).right()
        // Any compliance failure is treated as NonCompliant rather than failing the whole request.
        val complianceResponse = getCompliance.await()
            .fold({ TicketSelectionCompliance.NonCompliant }, { it })

        // retrieveSessions returns Left only when the event failed, and content is always Right,
        // so the only error that can come out is the event's NetworkFailure.
        zip(eventResponse, sessions.await(), eventContentResponse)
            .fold(
                ifLeft = { Either.Left(it) },
                ifRight = { (event, eventSessions, eventWidgets) ->
                    Either.Right(
                        event.plus(
                            sessions = eventSessions,
                            eventWidgets = eventWidgets,
                            ticketSelectorCompliance = complianceResponse
                        )
                    )
                }
            )
    }

    // Falls back to the event's own sessions when the series sessions are missing, fail or are invalid.
    private suspend fun retrieveSessions(
        either: Either<NetworkFailure, Event>
    ): Either<NetworkFailure, EventSessions> =
        when (either) {
            is Either.Left -> Either.Left(either.value)

            is Either.Right -> either.value.sessions.right()
                .flatMap {
                    // Unknown("") only moves the chain onto the fallback path and is never
                    // returned to callers.
                    if (it.hasSeries()) Either.Right(it) else Either.Left(Unknown(""))
                }.flatMap {
                    eventRepository.getEventSessions(
                        EventSessionsParams(it.seriesId)
                    )
                }.flatMap {
                    // A series response that is fetched but fails isValid also falls back to the
                    // event's own sessions.
                    if (it.isValid()) Either.Right(it) else Either.Left(Unknown(""))
                }.fold(
                    ifRight = { it },
                    ifLeft = { either.value.sessions }
                ).right()
        }
}
