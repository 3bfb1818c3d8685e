/*
 * Pure state transitions for the event detail screen: each function takes the current
 * EventDetailViewState plus new data or a user action and returns the next state. Loading, Error
 * and ProtectedContent pass through unchanged for every action except the initial load results.
 * Content is rebuilt with copy, and the listeners placed in it are new lambdas that capture the
 * events and effects callbacks, so a later click feeds an EventDetailEvents value back to whatever
 * drives the reducer and may emit an EventDetailEffects. Sharing only emits an effect and returns
 * the same state.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.di.EventDetailBookmarkCategory
import com.callevik.android.features.eventdetail.domain.di.ShareableEvent
import com.callevik.android.features.eventdetail.domain.model.Event
import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.EventSessionsError
import com.callevik.android.features.eventdetail.domain.model.EventSessionsParams
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvent
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvents
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailUiModel
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailViewState
import com.callevik.android.features.eventdetail.ui.presentation.EventSessionState
import com.callevik.android.features.eventdetail.ui.presentation.FollowableOrganizer
import com.callevik.android.features.eventdetail.ui.presentation.LikeableEvent
import com.callevik.android.features.eventdetail.ui.presentation.SessionUiModel
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toBookmarkCategory
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toUiModel
import com.callevik.android.features.eventdetail.ui.presentation.plus
import com.callevik.android.features.eventdetail.ui.presentation.views.MoreLikeThisState
import com.callevik.android.features.eventdetail.ui.presentation.views.NavBarState
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.ui.organizer.model.OrganizerListeners
import com.callevik.android.ui.organizer.model.OrganizerState
import com.callevik.legacy.common.analytics.AnalyticsCategory
import kotlin.ranges.coerceAtLeast

context(EventDetailViewState)
/**
 * Marks the session list as loading more while keeping the sessions already shown in model; only a
 * Content state changes, so a request made from any other state leaves it as is.
 */
internal fun EventDetailViewState.OnFetchMoreSessions(): EventDetailViewState {
    return when (this) {
        is EventDetailViewState.Loading -> this
        is EventDetailViewState.Error -> this
        is EventDetailViewState.ProtectedContent -> this
        is EventDetailViewState.Content -> {
            EventDetailViewState.Content(
                event.copy(
                    sessions = EventSessionState.Content(
                        model = event.sessions.model,
                        subState = EventSessionState.Loading
                    )
                )
            )
        }
    }
}

/**
 * Merges a newly fetched page into the sessions already shown, keeping the existing entries before
 * the new ones.
 */
private fun SessionUiModel.plus(
    sessions: EventSessions,
    info: EventInfo,
    organizer: Organizer,
    venue: Venue?,
    events: (EventDetailEvents) -> Unit,
    effects: ((() -> EventDetailEffects)) -> Unit
): SessionUiModel {
    return when (sessions) {
        is EventSessions.Repeating -> {
            // A repeating page rebuilds the whole model from the new page, so the current sessions
            // and states are placed ahead of the new ones to keep them.
            val result = sessions.toUiModel(info, venue, organizer, events, effects)
            result.copy(
                sessions = this.sessions + result.sessions,
                states = this.states + result.states
            )
        }

        is EventSessions.Single -> {
            // A single-session page only adds its sessions; the existing states and other fields
            // of this model are kept.
            copy(
                sessions = this.sessions + sessions.toUiModel(info, venue, organizer, events, effects).sessions
            )
        }
    }
}

context(EventDetailViewState)
/**
 * Replaces the session substate with an error whose retry action sends LoadMoreSessions built from
 * the series id and page stored in the error, so a retry asks for the same page that failed.
 */
internal fun EventDetailViewState.OnMoreSessionsErrorReceived(
    error: EventSessionsError,
    events: (EventDetailEvents) -> Unit
): EventDetailViewState {
    return when (this) {
        is EventDetailViewState.Loading -> this
        is EventDetailViewState.Error -> this
        is EventDetailViewState.ProtectedContent -> this
        is EventDetailViewState.Content -> {
            EventDetailViewState.Content(
                event.copy(
                    sessions = EventSessionState.Content(
                        model = event.sessions.model,
                        subState = EventSessionState.Error(error = error.error) {
                            events(
                                EventDetailEvents.LoadMoreSessions(
                                    params = EventSessionsParams(
                                        seriesId = error.seriesId,
                                        nextPage = error.nextPage
                                    )
                                )
                            )
                        }
                    )
                )
            )
        }
    }
}

/**
 * Every method has a body, so an implementing class gets the whole reducer; the member extensions
 * can only be called where an implementation is in scope.
 */
interface EventDetailReducer {
    /**
     * The receiver is never read, so a successful load replaces whatever state it is called on.
     */
    fun EventDetailViewState.onLoadingSuccess(
        event: Event,
        events: (EventDetailEvents) -> Unit,
        effect: ((() -> EventDetailEffects) -> Unit)
    ): EventDetailViewState = if (event.info.protected) {
        // Protected events skip the normal UI model; the ProtectedContent state only carries an
        // action that, when invoked, emits an effect with the event's URL.
        EventDetailViewState.ProtectedContent {
            effect { EventDetailEffects.OnProtectedEventOpened(event.info.url) }
        }
    } else {
        EventDetailViewState.Content(event.toUiModel(events, effect))
    }

    /**
     * A failed load shows the error screen only if nothing has loaded yet or an error is already
     * shown; once Content or ProtectedContent exists, a later failure is ignored so the loaded
     * page stays visible.
     */
    fun EventDetailViewState.onLoadingError(
        error: NetworkFailure,
        events: (EventDetailEvents) -> Unit
    ): EventDetailViewState = when (this) {
        is EventDetailViewState.Loading, is EventDetailViewState.Error -> {
            EventDetailViewState.Error(error.toUiModel(events))
        }

        is EventDetailViewState.ProtectedContent, is EventDetailViewState.Content -> this
    }

    /**
     * The four follow handlers map onto one toggle: onFollow and onUnfollowError set followed,
     * while onUnfollow and onFollowError clear it, so an error reverts the change made when the
     * action started.
     */
    fun EventDetailViewState.onFollow(
        events: (EventDetailEvents) -> Unit,
        effects: ((() -> EventDetailEffects) -> Unit)
    ): EventDetailViewState = modifyFollowState(true, events)

    fun EventDetailViewState.onUnfollow(
        events: (EventDetailEvents) -> Unit,
        effects: ((() -> EventDetailEffects) -> Unit)
    ): EventDetailViewState = modifyFollowState(false, events)

    fun EventDetailViewState.onFollowError(
        events: (EventDetailEvents) -> Unit,
        effects: ((() -> EventDetailEffects) -> Unit)
    ): EventDetailViewState = modifyFollowState(false, events)

    fun EventDetailViewState.onUnfollowError(
        events: (EventDetailEvents) -> Unit,
        effects: ((() -> EventDetailEffects) -> Unit)
    ): EventDetailViewState = modifyFollowState(true, events)

    /**
     * Likes mirror the follow handlers: onLiked and onDislikeError set liked, while onDisliked and
     * onLikeError clear it.
     */
    fun EventDetailViewState.onLiked(
        events: (EventDetailEvents) -> Unit,
        effects: ((() -> EventDetailEffects) -> Unit)
    ): EventDetailViewState = modifyLikeState(true, events, effects)

    fun EventDetailViewState.onDisliked(
        events: (EventDetailEvents) -> Unit,
        effects: ((() -> EventDetailEffects) -> Unit)
    ): EventDetailViewState = modifyLikeState(false, events, effects)

    fun EventDetailViewState.onLikeError(
        events: (EventDetailEvents) -> Unit,
        effects: ((() -> EventDetailEffects) -> Unit)
    ): EventDetailViewState = modifyLikeState(false, events, effects)

    fun EventDetailViewState.onDislikeError(
        events: (EventDetailEvents) -> Unit,
        effects: ((() -> EventDetailEffects) -> Unit)
    ): EventDetailViewState = modifyLikeState(true, events, effects)

    /**
     * Merges a new page of sessions into the Content state, passing the event's stored info,
     * organizer and venue so new rows are built like the first ones; other states ignore the page.
     */
    fun EventDetailViewState.onMoreSessionsLoaded(
        sessions: EventSessions,
        events: (EventDetailEvents) -> Unit,
        effects: ((() -> EventDetailEffects) -> Unit)
    ): EventDetailViewState = when (this) {
        is EventDetailViewState.Loading, is EventDetailViewState.Error, is EventDetailViewState.ProtectedContent -> {
            this
        }

        is EventDetailViewState.Content -> this.copy(
            event = event.copy(
                sessions = event.sessions.plus(
                    sessions,
                    event.data.info,
                    event.data.organizer,
                    event.data.venue,
                    events,
                    effects
                )
            )
        )
    }

    /**
     * In Content, builds a ShareableEvent from the session, the event info and the venue, and
     * emits OpenShareSheet with isMoreLikeThisEvent false; the state itself is returned unchanged.
     */
    fun EventDetailViewState.onShareSingleEventSession(
        eventSession: EventSessions.Single,
        getShareableEvent: (EventSessions.Single, EventInfo, Venue) -> ShareableEvent,
        events: (EventDetailEvents) -> Unit,
        effects: ((() -> EventDetailEffects) -> Unit)
    ): EventDetailViewState = when (this) {
        is EventDetailViewState.Loading, is EventDetailViewState.Error, is EventDetailViewState.ProtectedContent -> { this }
        is EventDetailViewState.Content -> {
            val shareableEvent = getShareableEvent(eventSession, event.data.info, event.data.venue)
            effects { EventDetailEffects.OpenShareSheet(shareableEvent, isMoreLikeThisEvent = false) }
            this
        }
    }

    /**
     * Results are applied only while the section is Loading or Error; once it holds Content, later
     * results are dropped, so the first successful list stays.
     */
    fun EventDetailViewState.onMoreLikeThisLoaded(
        results: MoreLikeThisEvents,
        events: (EventDetailEvents) -> Unit,
        effects: ((() -> EventDetailEffects) -> Unit)
    ): EventDetailViewState = when (this) {
        is EventDetailViewState.Loading, is EventDetailViewState.Error, is EventDetailViewState.ProtectedContent -> { this }
        is EventDetailViewState.Content -> {
            when (event.moreLikeThisEvents) {
                is MoreLikeThisState.Loading, is MoreLikeThisState.Error -> {
                    copy(
                        event = event.copy(
                            moreLikeThisEvents = results.toUiModel(effects, events)
                        )
                    )
                }

                is MoreLikeThisState.Content -> { this }
            }
        }
    }

    /**
     * Same flow as session sharing, but the ShareableEvent comes from the recommended event alone
     * and the effect is flagged isMoreLikeThisEvent true.
     */
    fun EventDetailViewState.onShareMoreLikeThisEvent(
        moreLikeThisEvent: MoreLikeThisEvent,
        getShareableEvent: (MoreLikeThisEvent) -> ShareableEvent,
        events: (EventDetailEvents) -> Unit,
        effects: ((() -> EventDetailEffects) -> Unit)
    ): EventDetailViewState = when (this) {
        is EventDetailViewState.Loading, is EventDetailViewState.Error, is EventDetailViewState.ProtectedContent -> { this }
        is EventDetailViewState.Content -> {
            val event = getShareableEvent(moreLikeThisEvent)
            effects { EventDetailEffects.OpenShareSheet(event, isMoreLikeThisEvent = true) }
            this
        }
    }

    /**
     * Sets the liked flag in the nav bar and replaces the like listener so the next click asks for
     * the opposite: after newState true a click sends Disliked, after false it sends Liked, and
     * both also emit LikePressed.
     */
    private fun EventDetailViewState.modifyLikeState(
        newState: Boolean,
        events: (EventDetailEvents) -> Unit,
        effects: ((() -> EventDetailEffects) -> Unit)
    ): EventDetailViewState = when (this) {
        is EventDetailViewState.Loading, is EventDetailViewState.Error, is EventDetailViewState.ProtectedContent -> { this }
        is EventDetailViewState.Content -> {
            // The likeable model is built once with the new flag and captured by the listener, so
            // the event sent on the next click carries isLiked equal to this newState, not the
            // toggled value.
            val likeableEvent = event.toLikeableModel(newState)
            // The existing nav bar content is kept except for liked and the like listener, and the
            // result is always wrapped back into NavBarState.Content.
            val content = event.navBarState.content
            this.copy(
                event = event.copy(
                    navBarState = NavBarState.Content(
                        content.copy(
                            liked = newState,
                            listeners = content.listeners.copy(
                                onLikeClick = {
                                    events(
                                        if (newState) {
                                            EventDetailEvents.Disliked(likeableEvent)
                                        } else {
                                            EventDetailEvents.Liked(likeableEvent)
                                        }
                                    )
                                    effects { EventDetailEffects.LikePressed(likeableEvent) }
                                }
                            )
                        )
                    )
                )
            )
        }
    }

    /**
     * Only Content changes; followContent rebuilds the organizer section and returns a new
     * Content.
     */
    private fun EventDetailViewState.modifyFollowState(
        newState: Boolean,
        events: (EventDetailEvents) -> Unit
    ) = when (this) {
        is EventDetailViewState.Loading,
        is EventDetailViewState.Error,
        is EventDetailViewState.ProtectedContent -> this
        is EventDetailViewState.Content -> event.followContent(newState, events)
    }

    /**
     * Builds the payload for like actions from the event's analytics id and title, with the fixed
     * category LISTING and a fixed action label.
     */
    fun EventDetailUiModel.toLikeableModel(
        liked: Boolean
    ) = LikeableEvent(
        id = analytics.eventId,
        isLiked = liked,
        eventName = titleState.title,
        categoryName = AnalyticsCategory.LISTING,
        action = "Listing page"
    )

    /**
     * The id comes from the organizer but the name comes from the event title; the cast throws
     * ClassCastException if the organizer state is not HasOrganizer.
     */
    private fun EventDetailUiModel.toFollowableModel(
        follow: Boolean,
        category: EventDetailBookmarkCategory.Organizer
    ) = FollowableOrganizer(
        id = (this.organizerState as OrganizerState.Content.HasOrganizer).organizer.id,
        name = titleState.title,
        bookmarkCategory = category,
        isFollowing = follow,
        actionName = "Listing page"
    )

    /**
     * Updates the organizer's follow flag and count and swaps in a new follow listener; the
     * organizer state must be HasOrganizer, since the cast below throws otherwise.
     */
    private fun EventDetailUiModel.followContent(
        newState: Boolean,
        events: (EventDetailEvents) -> Unit
    ): EventDetailViewState.Content {
        val content = this.organizerState as OrganizerState.Content.HasOrganizer
        // The count only moves when the flag actually changes. Following from 10 gives 11, and
        // unfollowing from 10 gives 9. Unfollowing from 0 stays at 0 because of coerceAtLeast.
        // Setting the same flag again keeps the count, so a repeated call does not count twice.
        val followers = when {
            newState != content.organizer.isFollowing -> { if (newState) { content.organizer.numberOfFollowers + 1 } else { (content.organizer.numberOfFollowers - 1).coerceAtLeast(0) } }
            else -> content.organizer.numberOfFollowers
        }
        // The listeners are rebuilt with only onFollow set; its lambda captures newState and sends
        // FollowPressed with that value and the bookmark category mapped from the click argument.
        return this.copy(
            organizerState = OrganizerState.Content.HasOrganizer(
                organizer = content.organizer.copy(
                    numberOfFollowers = followers,
                    isFollowing = newState,
                    listeners = OrganizerListeners(
                        onFollow = {
                            val followableEvent = this.toFollowableModel(newState, it.toBookmarkCategory())
                            events(EventDetailEvents.FollowPressed(followableEvent))
                        }
                    )
                )
            )
        ).let { newModel -> EventDetailViewState.Content(newModel) }
    }
}
