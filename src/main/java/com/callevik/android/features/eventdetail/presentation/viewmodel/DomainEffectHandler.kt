/*
 * Turns event-detail effects into domain calls and reports each outcome back through a callback as
 * an event. Fetch effects await one suspend use case, then map its Either result to the matching
 * error or success event. Subscription effects instead start a bookmark or follow flow collection
 * in the injected scope, which keeps delivering events until that scope is cancelled. The event id
 * and utm string are fixed at construction and reused by every call to handle.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedState
import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkEventsRepository
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkUserRepository
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisParams
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.domain.usecase.GetEventDetail
import com.callevik.android.features.eventdetail.domain.usecase.GetEventSessions
import com.callevik.android.features.eventdetail.domain.usecase.GetMoreLikeThis
import com.callevik.android.language.core.Either

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Handles all effects related to event detail screen domain calls
 */
internal class DomainEffectHandler(
    private val savedEvents: Flow<SavedState>,
    private val savedUsers: Flow<SavedStateUser>,
    private val getEventDetail: GetEventDetail,
    private val getEventSessions: GetEventSessions,
    private val getMoreLikeThis: GetMoreLikeThis,
    private val eventId: String,
    private val utmExperiment: String,
    private val scope: CoroutineScope
) {
    /**
     * Dagger calls this constructor, which reads the saved-event and saved-user flows from the two
     * repositories. Both assisted String parameters share a type, so the "eventId" and "utms"
     * qualifiers tell them apart.
     */
    @AssistedInject
    constructor(
        bookmarkEventsRepository: BookmarkEventsRepository,
        bookmarkUserRepository: BookmarkUserRepository,
        getEventDetail: GetEventDetail,
        getEventSessions: GetEventSessions,
        getMoreLikeThis: GetMoreLikeThis,
        @Assisted("eventId") eventId: String,
        @Assisted("utms") utms: String,
        @Assisted scope: CoroutineScope
    ) : this(
        savedEvents = bookmarkEventsRepository.savedEvents,
        savedUsers = bookmarkUserRepository.savedUser,
        getEventDetail = getEventDetail,
        getEventSessions = getEventSessions,
        getMoreLikeThis = getMoreLikeThis,
        eventId = eventId,
        utmExperiment = utms,
        scope = scope
    )

    /**
     * Only the fetch branches suspend. The subscribe branches return as soon as their collector is
     * launched, and any other effect is ignored.
     */
    suspend fun handle(effect: EventDetailViewModelEffects, event: (EventDetailEvents) -> Unit) {
        when (effect) {
            EventDetailEffects.FetchEvent -> {
                // A Left value is passed unchanged into the error event, and a Right value into
                // the success event.
                when (val detail = getEventDetail.fetch(eventId, utmExperiment)) {
                    is Either.Left -> {
                        event(EventDetailEvents.FetchEventError(detail.value))
                    }

                    is Either.Right -> {
                        event(EventDetailEvents.FetchEventSuccess(detail.value))
                    }
                }
            }

            is EventDetailEffects.FetchMoreLikeThis -> {
                // The event id comes from this handler rather than the effect. Place id, name and
                // summary are copied from the effect's promoted params.
                val params = MoreLikeThisParams(
                    eventId = eventId,
                    placeId = effect.promotedParams.placeId,
                    name = effect.promotedParams.name,
                    summary = effect.promotedParams.summary
                )
                when (val moreLikeThis = getMoreLikeThis.fetch(params)) {
                    is Either.Left -> {
                        event(EventDetailEvents.FetchMoreLikeThisError(moreLikeThis.value))
                    }

                    is Either.Right -> {
                        event(EventDetailEvents.FetchMoreLikeThisSuccess(moreLikeThis.value))
                    }
                }
            }

            is EventDetailEffects.FetchSessions -> {
                // Sessions are fetched with the effect's own params, so this handler's eventId is
                // not applied here.
                when (val sessions = getEventSessions.fetch(effect.params)) {
                    is Either.Left ->
                        event(EventDetailEvents.FetchSessionsError(sessions.value))

                    is Either.Right ->
                        event(EventDetailEvents.FetchSessionsSuccess(sessions.value))
                }
            }

            // Each SubscribeToEventEvents effect launches a new collector, so handling it twice
            // delivers every matching emission twice.
            EventDetailEffects.SubscribeToEventEvents -> subscribeToSavedEvents(event)

            is EventDetailEffects.SubscribeToOrganizerEvents ->
                subscribeToOrganizerEvents(effect.organizer, event)

            else -> { /* no-op */ }
        }
    }

    /**
     * Only emissions whose id list includes this event reach the callback. For example, ids ["a",
     * "b"] with eventId "b" produce a BookmarkEventReceived.
     */
    private fun subscribeToSavedEvents(event: (EventDetailEvents) -> Unit) {
        savedEvents
            .filter { it.ids.contains(eventId) }
            .onEach { event(EventDetailEvents.BookmarkEventReceived(it)) }
            .launchIn(scope)
    }

    private fun subscribeToOrganizerEvents(
        organizer: Organizer,
        event: (EventDetailEvents) -> Unit
    ) {
        // Organizers that are not Organizer.Info are skipped, and no follow updates are collected
        // for them.
        if (organizer is Organizer.Info) {
            // Only emissions whose profileId contains this organizer's id are forwarded as
            // FollowEventReceived.
            savedUsers
                .filter { it.profileId.contains(organizer.id) }
                .onEach { event(EventDetailEvents.FollowEventReceived(it)) }
                .launchIn(scope)
        }
    }

    /**
     * Callers supply the event id, utm string and scope, and Dagger supplies the rest. The scope
     * given here bounds how long every subscription stays active.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("eventId") eventId: String,
            @Assisted("utms") utms: String,
            @Assisted scope: CoroutineScope
        ): DomainEffectHandler
    }
}
