/*
 * Drives one event's detail screen as an MVI view model: handleEvent turns each EventDetailEvents
 * value into EventDetailEffects and state changes. The effects ask other layers to load the event,
 * related events, sessions, organizer and engagement states, and those results come back as
 * further events. State changes go through the EventDetailReducer methods this class inherits.
 * Each reducer call is given ::event and ::effect so it can dispatch more events and effects
 * itself. Impression and click tracking skip effects and call the tracking handler directly.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.callevik.android.di.DefaultDispatcher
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
import com.callevik.android.features.eventdetail.domain.model.Event
import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.EventSessionsError
import com.callevik.android.features.eventdetail.domain.model.EventSessionsParams
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvent
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvents
import com.callevik.android.features.eventdetail.domain.usecase.GetShareableEvent
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailViewState
import com.callevik.android.features.eventdetail.ui.presentation.FollowableOrganizer
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.auth.IsUserLogged
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Page size of 10 for loading more sessions, declared at top level so it can be read without a
 * view model instance.
 */
const val LOAD_MORE_SESSION_PAGE_SIZE = 10

/**
 * Only eventId and initialState vary per instance; the rest come from injection, and the Loading()
 * default applies only to direct constructor calls, since Factory.create always passes a state.
 */
class EventDetailViewModel @AssistedInject constructor(
    private val isUserLoggedIn: IsUserLogged,
    private val getShareableEvent: GetShareableEvent,
    private val eventDetailTrackingHandler: EventDetailTrackingHandler,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher,
    @Assisted("eventId") private val eventId: String,
    @Assisted initialState: EventDetailViewState = EventDetailViewState.Loading()
) : MviViewModel<EventDetailViewState, EventDetailEvents, EventDetailEffects>(
    initialState,
    dispatcher
), EventDetailReducer {

    companion object {
        /**
         * The returned factory ignores modelClass and always builds this view model from the
         * assisted factory with the given eventId and initialState; the cast to T is unchecked, so
         * it must only be asked for EventDetailViewModel.
         */
        fun providesFactory(
            assistedFactory: Factory,
            eventId: String,
            initialState: EventDetailViewState
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(eventId, initialState) as T
        }
    }

    @AssistedFactory
    interface Factory {
        /**
         * The "eventId" identifier must match the one on the constructor parameter so the string
         * argument is bound to eventId.
         */
        fun create(
            @Assisted("eventId") eventId: String,
            @Assisted initialState: EventDetailViewState,
        ): EventDetailViewModel
    }

    /**
     * Load and Reload both restart loading through load(), and any subtype not listed reaches else
     * and is dropped with no effect or state change.
     */
    override suspend fun handleEvent(event: EventDetailEvents) {
        when (event) {
            is EventDetailEvents.Load -> load()
            is EventDetailEvents.FetchEventError -> onFetchErrorReceived(event.error)
            is EventDetailEvents.FetchEventSuccess -> onFetchSuccessReceived(event.event)
            is EventDetailEvents.FetchMoreLikeThisError -> onFetchMoreLikeThisError(event.error)
            is EventDetailEvents.FetchMoreLikeThisSuccess -> onFetchMoreLikeThisSuccess(event.events)
            is EventDetailEvents.FetchSessionsError -> onFetchSessionsError(event.error)
            is EventDetailEvents.FetchSessionsSuccess -> onFetchSessionsSuccess(event.sessions)
            is EventDetailEvents.Disliked -> dislike()
            is EventDetailEvents.Liked -> like()
            is EventDetailEvents.Reload -> load()
            is EventDetailEvents.LoadMoreSessions -> fetchMoreSessions(event.params)
            is EventDetailEvents.ShareSingleEventSession -> onShareSingleEventSessionPressed(event.eventSession)
            is EventDetailEvents.ShareMoreLikeThisEvent -> onShareMoreLikeThisEventPressed(event.moreLikeThis)
            is EventDetailEvents.ReportEvent -> onReportEventPressed()
            is EventDetailEvents.ContactOrganizer -> onContactOrganizer(event.organizerId)
            is EventDetailEvents.FollowPressed -> onFollowPressed(event.user)
            is EventDetailEvents.BookmarkEventReceived -> handleBookmarkEventResponse(event.bookmark)
            is EventDetailEvents.FollowEventReceived -> handleBookmarkUserResponse(event.bookmark)
            is EventDetailEvents.TrackImpression -> handleMoreLikeThisImpression(event)
            is EventDetailEvents.OnMoreLikeThisEventClicked -> handleMoreLikeThisClick(event)
            else -> Unit
        }
    }

    private suspend fun onFetchMoreLikeThisSuccess(events: MoreLikeThisEvents) {
        // The successful-load effect is emitted before the state update and the container is
        // marked successful after it, so the success container state never precedes the data.
        effect { EventDetailEffects.FetchMoreLikeThisSuccessful }
        // The reducer gets the loaded events plus ::event and ::effect so it can emit follow-up
        // work from inside the state update.
        state { onMoreLikeThisLoaded(events, ::event, ::effect) }
        effect { EventDetailEffects.ContainerState(MoreLikeThisContainerState.MoreLikeThisContainerSuccess) }
        // Tracking stores only non-null related events, so it receives an empty list if every
        // entry is null; this suspending call is why the handler is a suspend function.
        eventDetailTrackingHandler.handleEffect(
            EventDetailEffects.EventDetailTracking.StoreEvents(events.events.filterNotNull())
        )
    }

    /**
     * A related-events failure leaves the state untouched and reports through two effects, the
     * generic error first and then the container error state.
     */
    private fun onFetchMoreLikeThisError(error: NetworkFailure) {
        effect { EventDetailEffects.FetchMoreLikeThisError }
        effect { EventDetailEffects.ContainerState(MoreLikeThisContainerState.MoreLikeThisContainerError) }
    }

    private fun fetchMoreSessions(params: EventSessionsParams) {
        // Setting the loading flag first means the state shows more sessions loading before the
        // request effect is issued.
        state { setIsLoadingMoreSessions() }
        effect { EventDetailEffects.FetchMoreSessions(params) }
    }

    /**
     * Starts or restarts the whole screen with effects only: first the global start, then all
     * three containers set to loading, then requests for the event, related events, sessions and
     * engagement states. State changes only later, when the matching success or error events come
     * back.
     */
    private fun load() {
        effect { EventDetailEffects.StartLoading }
        effect { EventDetailEffects.ContainerState(EventContainerState.EventContainerLoading) }
        effect { EventDetailEffects.ContainerState(MoreLikeThisContainerState.MoreLikeThisContainerLoading) }
        effect { EventDetailEffects.ContainerState(SessionContainerState.SessionContainerLoading) }
        effect { EventDetailEffects.LoadEventDetail }
        effect { EventDetailEffects.LoadMoreLikeThisEvents }
        effect { EventDetailEffects.FetchSessions }
        effect { EventDetailEffects.LoadEngagementStates }
    }

    private fun onFetchErrorReceived(error: NetworkFailure) {
        effect { EventDetailEffects.FetchEventError }
        effect { EventDetailEffects.ContainerState(EventContainerState.EventContainerError) }
        // Here the state update comes after both effects, while the success path puts it between
        // effects.
        state { onLoadingError(error, ::event) }
    }

    private fun onFetchSuccessReceived(event: Event) {
        // A null organizerId becomes an empty string, so LoadOrganizer is emitted on every
        // successful fetch, before any other effect.
        effect { EventDetailEffects.LoadOrganizer(event.organizerId.orEmpty()) }
        effect { EventDetailEffects.FetchEventSuccess }
        // The qualified references bind to the view model's event and effect functions rather than
        // the parameter named event, which shadows that name inside this handler.
        state {
            onLoadingSuccess(
                event,
                this@EventDetailViewModel::event,
                this@EventDetailViewModel::effect
            )
        }
        effect { EventDetailEffects.ContainerState(EventContainerState.EventContainerSuccess) }
        effect { EventDetailEffects.TrackImpression(event) }
        effect { EventDetailEffects.StoreEvent(event) }
    }

    private fun onFetchSessionsError(error: EventSessionsError) {
        // Unlike the event error path, the state is updated before the container error effect is
        // issued.
        effect { EventDetailEffects.SessionsError }
        state { setSessionsError(error, ::event) }
        effect { EventDetailEffects.ContainerState(SessionContainerState.SessionContainerError) }
    }

    private fun onFetchSessionsSuccess(sessions: EventSessions) {
        // The sessions-success effect is sent before the state update and the session container
        // is marked successful after it, mirroring the event and related-events success paths.
        effect { EventDetailEffects.SessionsSuccess }
        // The next-page payload from onNextPage is forwarded with the sessions' eventId before the
        // reducer runs.
        sessions.onNextPage { nextPage ->
            effect {
                EventDetailEffects.FetchSessionsSuccess(
                    eventId = sessions.eventId,
                    eventSessionsPayload = nextPage
                )
            }
        }
        state { onMoreSessionsLoaded(sessions, ::event, ::effect) }
        effect { EventDetailEffects.ContainerState(SessionContainerState.SessionContainerSuccess) }
    }

    /**
     * Only the four listed outcomes act, and any other SavedState is ignored. On success only the
     * first id goes into the effect: ids [a, b] emit LikeEvent(a), while empty ids emit no effect
     * but still update the state.
     */
    private fun handleBookmarkEventResponse(response: SavedState) {
        if (response is SuccessfulLike) {
            response.ids.firstOrNull()?.let { effect { EventDetailEffects.LikeEvent(it) } }
            state { onLiked(::event, ::effect) }
        } else if (response is SuccessfulDislike) {
            response.ids.firstOrNull()?.let { effect { EventDetailEffects.DislikeEvent(it) } }
            state { onDisliked(::event, ::effect) }
        } else if (response is FailedLike) {
            state { onLikeError(::event, ::effect) }
        } else if (response is FailedDislike) {
            state { onDislikeError(::event, ::effect) }
        }
    }

    /**
     * Follow responses mirror bookmark handling, but the whole response goes into the effect, and
     * failures update state only.
     */
    private fun handleBookmarkUserResponse(response: SavedStateUser) {
        if (response is SuccessfulFollow) {
            effect { EventDetailEffects.FollowEvent(response) }
            state { onFollow(::event, ::effect) }
        } else if (response is SuccessfulUnfollow) {
            effect { EventDetailEffects.UnfollowEvent(response) }
            state { onUnfollow(::event, ::effect) }
        } else if (response is FailedFollow) {
            state { onFollowError(::event, ::effect) }
        } else if (response is FailedUnfollow) {
            state { onUnfollowError(::event, ::effect) }
        }
    }

    /**
     * Dislike updates state with no login check, while like() below does check.
     */
    private fun dislike() {
        state { onDisliked(::event, ::effect) }
    }

    private fun like() {
        // When the user is not logged in, Liked is dropped with no state change and no effect.
        if (isUserLoggedIn.logged()) {
            state { onLiked(::event, ::effect) }
        }
    }

    /**
     * The reducer gets getShareableEvent::invoke to build what is shared, along with ::event and
     * ::effect.
     */
    private fun onShareSingleEventSessionPressed(eventSession: EventSessions.Single) {
        state {
            onShareSingleEventSession(
                eventSession,
                getShareableEvent::invoke,
                ::event,
                ::effect
            )
        }
    }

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

    private fun onReportEventPressed() {
        effect { EventDetailEffects.ReportEvent }
    }

    private fun onContactOrganizer(organizerId: String) {
        effect { EventDetailEffects.OpenContactFormWebView(organizerId) }
    }

    /**
     * The current bookmark flag picks both the tracked action and the state change: true sends
     * "unfollow" and runs onUnfollow, and false sends "follow" and runs onFollow. The state
     * changes here, before any SavedStateUser response arrives through FollowEventReceived.
     */
    private fun onFollowPressed(followableOrganizer: FollowableOrganizer) {
        effect {
            EventDetailEffects.FollowPressedEvent(
                action = if (followableOrganizer.bookmark) "unfollow" else "follow",
                organizerId = followableOrganizer.user.id
            )
        }
        if (followableOrganizer.bookmark) {
            state { onUnfollow(::event, ::effect) }
        } else {
            state { onFollow(::event, ::effect) }
        }
    }

    /**
     * Impressions and clicks on related events bypass effects and go straight to the suspending
     * tracking handler with the event id.
     */
    private suspend fun handleMoreLikeThisImpression(event: EventDetailEvents.TrackImpression) {
        eventDetailTrackingHandler.handleEffect(EventDetailEffects.EventDetailTracking.TrackImpression(event.eventId))
    }

    private suspend fun handleMoreLikeThisClick(event: EventDetailEvents.OnMoreLikeThisEventClicked) {
        eventDetailTrackingHandler.handleEffect(EventDetailEffects.EventDetailTracking.TrackClick(event.eventId))
    }
}
