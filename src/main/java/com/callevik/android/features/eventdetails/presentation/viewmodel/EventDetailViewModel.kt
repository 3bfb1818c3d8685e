/*
 * Drives the event detail screen as an MVI view model. UI events enter through handleEvent, which
 * sends each one to a private handler. The handlers call use cases on the IO dispatcher, emit
 * one-off effects and pass state changes to the EventDetailReducer callbacks. Load sends three
 * follow-up events: subscribe to bookmark changes for the event, fetch the details, and fetch
 * related events. The detail fetch is kept in deferred so the related-events load can wait for it.
 * A successful fetch then subscribes to follow changes for the organizer, and most click handlers
 * first log a metric through experimentLogger along with the login state.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.android.di.IoDispatcher
import com.callevik.android.feature.bookmarks.domain.model.FailedDislike
import com.callevik.android.feature.bookmarks.domain.model.FailedFollow
import com.callevik.android.feature.bookmarks.domain.model.FailedLike
import com.callevik.android.feature.bookmarks.domain.model.FailedUnfollow
import com.callevik.android.feature.bookmarks.domain.model.SavedState
import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser
import com.callevik.android.feature.bookmarks.domain.model.SuccessfulDislike
import com.callevik.android.feature.bookmarks.domain.model.SuccessfulFollow
import com.callevik.android.feature.bookmarks.domain.model.SuccessfulLike
import com.callevik.android.feature.bookmarks.domain.model.SuccessfulUnfollow
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkEventsRepository
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkUserRepository
import com.callevik.android.features.eventdetails.data.dto.EventSessionsParams
import com.callevik.android.features.eventdetails.data.dto.MoreLikeThisParams
import com.callevik.android.features.eventdetails.di.IsUserLoggedIn
import com.callevik.android.features.eventdetails.domain.experiment.ShareExperimentEvent
import com.callevik.android.features.eventdetails.domain.model.EventSessions
import com.callevik.android.features.eventdetails.domain.model.MoreLikeThisEvent
import com.callevik.android.features.eventdetails.domain.model.Organizer
import com.callevik.android.features.eventdetails.domain.usecase.GetEventDetails
import com.callevik.android.features.eventdetails.domain.usecase.GetEventSessions
import com.callevik.android.features.eventdetails.domain.usecase.GetMoreLikeThis
import com.callevik.android.features.eventdetails.domain.usecase.GetShareExperiment
import com.callevik.android.features.eventdetails.domain.usecase.GetShareableEvent
import com.callevik.android.features.eventdetails.presentation.EventDetailViewState
import com.callevik.android.features.eventdetails.presentation.FollowableOrganizer
import com.callevik.android.shared.presentation.MviViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

private const val EVENT_ID = "eventId"

private const val UTM_EXPERIMENT = "utmExperiment"

private const val AFFILIATE_CODE = "affiliateCode"

/**
 * eventId comes from the assisted factory and is the id used by Load, the bookmark filter and the
 * tracking effects. affiliateCode and utmExperiment default to empty strings and are passed
 * unchanged to every detail fetch.
 */
class EventDetailViewModel @AssistedInject constructor(
    private val bookmarkEventsRepository: BookmarkEventsRepository,
    internal val bookmarkUserRepository: BookmarkUserRepository,
    private val getEventDetails: GetEventDetails,
    private val getEventSessions: GetEventSessions,
    private val getMoreLikeThis: GetMoreLikeThis,
    private val isUserLoggedIn: IsUserLoggedIn,
    internal val getShareExperiment: GetShareExperiment,
    private val getShareableEvent: GetShareableEvent,
    private val experimentLogger: ExperimentLogger,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
    @Assisted("eventId") private val eventId: String,
    @Assisted("affiliateCode") private val affiliateCode: String = "",
    @Assisted("utmExperiment") private val utmExperiment: String = ""
) : MviViewModel<EventDetailViewState, EventDetailEvents, EventDetailEffects>(
    EventDetailViewState.Loading()
), EventDetailReducer {

    /**
     * Holds the most recent fetchEvent job so loadMoreLikeThis can await it. Each new fetch
     * overwrites it, and it stays null until the first FetchEvent is handled.
     */
    var deferred: Deferred<Any?>? = null

    private var savedEventsJob: Job? = null

    private var organizerEventsJob: Job? = null

    /**
     * Maps each event to exactly one handler. Load and Reload both run load(), and events that
     * carry an id use that id rather than the constructor's eventId.
     */
    override suspend fun handleEvent(event: EventDetailEvents) {
        when (event) {
            is EventDetailEvents.Load -> load()
            is EventDetailEvents.FetchEvent -> fetchEvent(eventId = event.id)
            is EventDetailEvents.FetchMoreLikeThis -> loadMoreLikeThis(
                params = MoreLikeThisParams(
                    eventId = event.id
                )
            )
            is EventDetailEvents.SubscribeToEventEvents -> subscribeToSavedEvents(eventId = event.id)
            is EventDetailEvents.SubscribeToOrganizerEvents -> subscribeToOrganizerEvents(
                event.organizer
            )
            is EventDetailEvents.Disliked -> dislike()
            is EventDetailEvents.Liked -> like()
            is EventDetailEvents.Reload -> load()
            is EventDetailEvents.LoadMoreSessions -> loadMoreSessions(params = event.params)
            is EventDetailEvents.ShareSingleEventSession -> onShareSingleEventSessionPressed(eventSession = event.eventSession)
            is EventDetailEvents.ShareMoreLikeThisEvent -> onShareMoreLikeThisEventPressed(
                moreLikeThisEvent = event.moreLikeThis
            )
            is EventDetailEvents.ReportEvent -> onReportEventPressed()
            is EventDetailEvents.ContactOrganizer -> onContactOrganizer(organizerId = event.organizerId)
            is EventDetailEvents.FollowPressed -> onFollowPressed(followableOrganizer = event.user)
        }
    }

    /**
     * FetchEvent is sent before FetchMoreLikeThis. If they are handled in that order, fetchEvent
     * assigns deferred synchronously before loadMoreLikeThis reads it, so related events wait for
     * the details.
     */
    private fun load() {
        event(EventDetailEvents.SubscribeToEventEvents(id = eventId))
        event(EventDetailEvents.FetchEvent(id = eventId))
        event(
            EventDetailEvents.FetchMoreLikeThis(
                id = eventId
            )
        )
    }

    private fun fetchEvent(eventId: String) {
        // Uses async rather than launch so the job can be awaited. A Left result is handled inside
        // fold and completes the Deferred normally.
        deferred = viewModelScope.async(coroutineDispatcher) {
            effect { EventDetailEffects.FetchEventStarted }
            getEventDetails.fetch(
                id = eventId,
                affiliateCode = affiliateCode,
                utmExperiment = utmExperiment
            ).fold(ifLeft = { error ->
                effect { EventDetailEffects.FetchEventFailed }
                state { onLoadingError(error, ::event) }
            }) { loadedEvent ->
                effect { EventDetailEffects.FetchEventSucceeded(event = loadedEvent) }
                // FetchEventFinished is emitted only on the success branch; the failure branch
                // ends after FetchEventFailed and the error state.
                effect { EventDetailEffects.FetchEventFinished }
                state { onLoadingSuccess(loadedEvent, isUserLoggedIn(), ::event, ::effect) }
                // Follow changes are observed only after a successful fetch, because the organizer
                // id comes from the loaded event.
                event(EventDetailEvents.SubscribeToOrganizerEvents(organizer = loadedEvent.organizer))
            }
        }
    }

    /**
     * The collector runs in viewModelScope and lives until the ViewModel is cleared. Every Load
     * or Reload calls this again and replaces the previous collector for the same event id.
     */
    private fun subscribeToSavedEvents(eventId: String) {
        savedEventsJob?.cancel()
        savedEventsJob = viewModelScope.launch(coroutineDispatcher) {
            // Only responses whose eventId equals this screen's id pass, so likes on other events
            // are ignored.
            bookmarkEventsRepository.getSavedEvents().filter { it.eventId == eventId }.onEach {
                handleBookmarkEventResponse(it)
            }.launchIn(this)
        }
    }

    /**
     * Like subscribeToSavedEvents, each call replaces the previous collector, which lives for the
     * life of the ViewModel, filtered by organizer id.
     */
    private fun subscribeToOrganizerEvents(organizer: Organizer) {
        organizerEventsJob?.cancel()
        organizerEventsJob = viewModelScope.launch(coroutineDispatcher) {
            // Filters by comparing userId with the loaded organizer's id.
            bookmarkUserRepository.getSavedUsers().filter { it.userId == organizer.id }.onEach {
                handleBookmarkUserResponse(it)
            }.launchIn(this)
        }
    }

    /**
     * Internal so SubscribeToSavedEventsHandler can call it. On success, the tracking effect is
     * emitted before the state change. On failure, only the reducer's error callback runs.
     */
    internal fun handleBookmarkEventResponse(response: SavedState) {
        when (response) {
            is SuccessfulLike -> {
                effect { EventDetailEffects.TrackLike(eventId = eventId) }
                state { onLiked(::event, ::effect) }
            }
            is SuccessfulDislike -> {
                effect { EventDetailEffects.TrackDislike(eventId = eventId) }
                state { onDisliked(::event, ::effect) }
            }
            is FailedLike -> state { onLikeError(::event, ::effect) }
            is FailedDislike -> state { onDislikeError(::event, ::effect) }
        }
    }

    /**
     * Same pattern as handleBookmarkEventResponse: success emits a tracking effect carrying the
     * response, then updates state. Failure goes only to the error callback.
     */
    internal fun handleBookmarkUserResponse(response: SavedStateUser) {
        when (response) {
            is SuccessfulFollow -> {
                effect { EventDetailEffects.TrackFollow(response) }
                state { onFollow(::event, ::effect) }
            }
            is SuccessfulUnfollow -> {
                effect { EventDetailEffects.TrackUnfollow(response) }
                state { onUnfollow(::event, ::effect) }
            }
            is FailedFollow -> state { onFollowError(::event, ::effect) }
            is FailedUnfollow -> state { onUnfollowError(::event, ::effect) }
        }
    }

    /**
     * Always applies onDisliked, whatever the login state; like() applies onLiked only for
     * logged-in users.
     */
    private fun dislike() {
        ShareExperimentEvent.ListingsDislikeEventClicks(eventId, isUserLoggedIn()).let {
            experimentLogger(it.metric, it.metadata)
        }
        state { onDisliked(::event, ::effect) }
    }

    private fun like() {
        val userIsLoggedIn = isUserLoggedIn()
        ShareExperimentEvent.ListingsLikeEventClicks(eventId, userIsLoggedIn).let {
            experimentLogger(it.metric, it.metadata)
        }
        // For a logged-out user, a like only logs the metric and leaves state unchanged.
        if (userIsLoggedIn) {
            state { onLiked(::event, ::effect) }
        }
    }

    /**
     * Emits Started, then either Succeeded or Failed. Only a success reaches the reducer, so a
     * failure does not change state here. It does not wait on deferred.
     */
    private fun loadMoreSessions(params: EventSessionsParams) {
        viewModelScope.launch(coroutineDispatcher) {
            effect { EventDetailEffects.LoadMoreSessionsStarted }

            val eventSessions = getEventSessions.fetch(params = params)
            eventSessions.fold(ifLeft = {
                effect { EventDetailEffects.LoadMoreSessionsFailed }
            }) { sessions ->
                effect { EventDetailEffects.LoadMoreSessionsSucceeded }
                state { onMoreSessionsLoaded(sessions, ::event, ::effect) }
            }
        }
    }

    private fun loadMoreLikeThis(params: MoreLikeThisParams) {
        // If no detail fetch has started, deferred is null and related events load at once.
        // Because a failed fetch still completes deferred, related events also load after a
        // failure.
        viewModelScope.launch(coroutineDispatcher) {
            // Related events are only loaded once the event fetch has completed.
            deferred?.let { it.await() }
            effect { EventDetailEffects.LoadMoreLikeThisStarted }

            val moreLikeThisEvents = getMoreLikeThis.fetch(params = params)
            moreLikeThisEvents.fold(ifLeft = {
                effect { EventDetailEffects.LoadMoreLikeThisFailed }
            }) { events ->
                effect { EventDetailEffects.LoadMoreLikeThisSucceeded }
                state { onMoreLikeThisLoaded(events, ::event, ::effect) }
            }
        }
    }

    /**
     * Passes the current experiment value, and getShareableEvent as a function reference, so the
     * reducer decides when and whether to build the shareable event.
     */
    private fun onShareSingleEventSessionPressed(eventSession: EventSessions.Single) {
        ShareExperimentEvent.ListingsShareButtonClicks(eventId, isUserLoggedIn()).let {
            experimentLogger(it.metric, it.metadata)
        }
        state {
            onShareSingleEventSession(
                eventSession,
                getShareExperiment(),
                getShareableEvent::invoke,
                ::event,
                ::effect
            )
        }
    }

    /**
     * Unlike the session share, this logs no metric and passes no experiment value.
     */
    private fun onShareMoreLikeThisEventPressed(moreLikeThisEvent: MoreLikeThisEvent) {
        state {
            onShareMoreLikeThisEvent(
                moreLikeThisEvent,
                getShareableEvent::invoke,
                ::event,
                ::effect
            )
        }
    }

    /**
     * Logs the same share-click metric as onShareSingleEventSessionPressed, with no effect or
     * state change.
     */
    private fun sendShareButtonClicksEvent() {
        ShareExperimentEvent.ListingsShareButtonClicks(eventId, isUserLoggedIn()).let {
            experimentLogger(it.metric, it.metadata)
        }
    }

    private fun onReportEventPressed() {
        ShareExperimentEvent.ListingsReportEventClicks(eventId, isUserLoggedIn()).let {
            experimentLogger(it.metric, it.metadata)
        }
        effect { EventDetailEffects.ReportEvent }
    }

    private fun onContactOrganizer(organizerId: String) {
        // This metric is keyed by organizerId, not by the screen's eventId.
        ShareExperimentEvent.ListingsContactOrganizerClicks(organizerId, isUserLoggedIn()).let {
            experimentLogger(it.metric, it.metadata)
        }
        effect { EventDetailEffects.ContactOrganizer(organizerId) }
    }

    private fun onFollowPressed(followableOrganizer: FollowableOrganizer) {
        // The metric takes the bookmark flag and profileId, while the effect carries the whole
        // FollowableOrganizer.
        ShareExperimentEvent.ListingsFollowOrganizerClicks(
            followableOrganizer.bookmark,
            followableOrganizer.profileId,
            isUserLoggedIn()
        ).let {
            experimentLogger(
                it.metric,
                it.metadata
            )
        }
        effect { EventDetailEffects.FollowPressed(followableOrganizer) }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("eventId") eventId: String,
            @Assisted("affiliateCode") affiliateCode: String,
            @Assisted("utmExperiment") utmExperiment: String
        ): EventDetailViewModel
    }

    companion object {
        /**
         * Null extras become empty strings. For example, providesFactory(f, "42", null, "x")
         * creates the view model with ("42", "", "x").
         */
        fun providesFactory(
            assistedFactory: Factory,
            eventId: String,
            affiliateCode: String? = "",
            utmExperiment: String? = ""
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * Whatever modelClass is requested, an EventDetailViewModel is returned and cast
                 * to T.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    assistedFactory.create(eventId, affiliateCode.orEmpty(), utmExperiment.orEmpty()) as T
            }
        }
    }
}
