/*
 * Computes the next event details view state from the current one when data loads, when like or
 * follow state changes, when a request fails and when a share is requested. Most functions change
 * only a Content state and return Loading, Error and ProtectedContent untouched. onLoadingSuccess
 * ignores the current state, and onLoadingError does the reverse by keeping content already shown.
 * Every rebuilt UI model gets fresh click listeners closed over the dispatchers passed in, so the
 * dispatchers from the latest call are the ones later clicks use. Share functions leave state
 * unchanged and only emit an OpenShareSheet effect.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.features.eventdetails.di.ShareableEvent
import com.callevik.android.features.eventdetails.domain.experiment.ShareExperiment
import com.callevik.android.features.eventdetails.domain.model.Event
import com.callevik.android.features.eventdetails.domain.model.EventInfo
import com.callevik.android.features.eventdetails.domain.model.EventSessions
import com.callevik.android.features.eventdetails.domain.model.MoreLikeThisEvent
import com.callevik.android.features.eventdetails.domain.model.MoreLikeThisEvents
import com.callevik.android.features.eventdetails.domain.model.Venue
import com.callevik.android.features.eventdetails.presentation.EventDetailUiModel
import com.callevik.android.features.eventdetails.presentation.EventDetailViewState
import com.callevik.android.features.eventdetails.presentation.EventDetailViewState.Content
import com.callevik.android.features.eventdetails.presentation.EventDetailViewState.Error
import com.callevik.android.features.eventdetails.presentation.EventDetailViewState.Loading
import com.callevik.android.features.eventdetails.presentation.EventDetailViewState.ProtectedContent
import com.callevik.android.features.eventdetails.presentation.FollowableOrganizer
import com.callevik.android.features.eventdetails.presentation.LikeableEvent
import com.callevik.android.features.eventdetails.presentation.SessionUiModel
import com.callevik.android.features.eventdetails.presentation.mapper.toUiModel
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEffects.LikePressed
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEffects.OnProtectedEventOpened
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEffects.OpenShareSheet
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEvents.Disliked
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEvents.FollowPressed
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEvents.Liked
import com.callevik.android.features.eventdetails.presentation.views.MoreLikeThisState
import com.callevik.android.features.eventdetails.presentation.views.NavBarState
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.ui.organizer.model.OrganizerListeners
import com.callevik.android.ui.organizer.model.OrganizerState
import com.callevik.legacy.common.analytics.GACategory

// Single sessions are appended; repeating sessions and their states are prepended.
internal fun SessionUiModel.plus(
    sessions: EventSessions,
    info: EventInfo,
    venue: Venue,
    events: (EventDetailEvents) -> Unit,
    effects: (() -> EventDetailEffects) -> Unit,
): SessionUiModel = when (sessions) {
    is EventSessions.Single -> copy(
        sessions = this.sessions + sessions.toUiModel(info, venue, events, effects).sessions,
    )

    is EventSessions.Repeating -> {
        // For repeating sessions the freshly mapped model becomes the base, so every field other
        // than sessions and states comes from the new data, and the existing entries go after the
        // new ones. For example, existing [A, B] plus repeating [X] gives [X, A, B], while a
        // single session [C] gives [A, B, C] and keeps this model's states.
        val mappedSessions = sessions.toUiModel(info, venue, events, effects)
        mappedSessions.copy(
            sessions = mappedSessions.sessions + this.sessions,
            states = mappedSessions.states + this.states,
        )
    }
}

/**
 * Interface with default methods: an implementer gains these transitions as extensions on
 * EventDetailViewState and calls them with the current state as receiver. Each returns a state
 * instead of mutating one, and the private helpers at the bottom do the shared rebuilding for like
 * and follow changes.
 */
internal interface EventDetailReducer {

    fun EventDetailViewState.onLiked(
        events: (EventDetailEvents) -> Unit,
        effects: (() -> EventDetailEffects) -> Unit
    ): EventDetailViewState {
        // Sets the like flag to true, so the rebuilt like button dispatches Disliked on its next
        // press. onLiked and onDislikeError both pass true here, while onDisliked and onLikeError
        // pass false.
        return modifyLikeState(
            this,
            newState = true,
            dispatchEvent = events,
            dispatchEffect = effects
        )
    }

    /**
     * Rolls the flag back to false after a failed like, which restores the button's not-liked
     * behaviour.
     */
    fun EventDetailViewState.onLikeError(
        events: (EventDetailEvents) -> Unit,
        effects: (() -> EventDetailEffects) -> Unit
    ): EventDetailViewState {

        return modifyLikeState(
            this,
            newState = false,
            dispatchEvent = events,
            dispatchEffect = effects
        )
    }

    fun EventDetailViewState.onDisliked(
        events: (EventDetailEvents) -> Unit,
        effects: (() -> EventDetailEffects) -> Unit
    ): EventDetailViewState {
        return modifyLikeState(
            this,
            newState = false,
            dispatchEvent = events,
            dispatchEffect = effects
        )
    }

    /**
     * Restores the liked state after a failed dislike.
     */
    fun EventDetailViewState.onDislikeError(
        events: (EventDetailEvents) -> Unit,
        effects: (() -> EventDetailEffects) -> Unit
    ): EventDetailViewState {
        return modifyLikeState(
            this,
            newState = true,
            dispatchEvent = events,
            dispatchEffect = effects
        )
    }

    /**
     * Source category and element name are fixed to the listing page; only the id, the title and
     * the passed liked flag vary between calls.
     */
    fun EventDetailUiModel.toLikeableModel(liked: Boolean): LikeableEvent =
        LikeableEvent(
            eventId = analytics.eventId,
            eventName = titleState.title,
            sourceEventCategory = GACategory.LISTING,
            sourceElementName = "Listing page",
            isLiked = liked
        )

    /**
     * Only a Content state takes the results; every other state is returned as it is.
     */
    fun EventDetailViewState.onMoreLikeThisLoaded(
        results: MoreLikeThisEvents,
        events: (EventDetailEvents) -> Unit,
        effects: (() -> EventDetailEffects) -> Unit
    ): EventDetailViewState {
        return when (this) {
            is EventDetailViewState.Loading -> this
            is EventDetailViewState.Content -> {

                // Results are applied only while the section is still Loading or Error. If it
                // already shows Content, the new results are dropped and a new Content with the
                // same event and share flag is returned, so a second delivery cannot replace the
                // list already shown.
                when (this.event.moreLikeThisEvents) {
                    is MoreLikeThisState.Content -> EventDetailViewState.Content(
                        event = this.event,
                        increaseShareVisibility = this.increaseShareVisibility
                    )
                    MoreLikeThisState.Loading,
                    is MoreLikeThisState.Error -> EventDetailViewState.Content(
                        event = this.event.copy(
                            moreLikeThisEvents = results.toUiModel(
                                dispatchEffect = effects,
                                dispatchEvent = events
                            )
                        ),
                        increaseShareVisibility = this.increaseShareVisibility
                    )
                }
            }
            is EventDetailViewState.Error -> this
            is EventDetailViewState.ProtectedContent -> this
        }
    }

    /**
     * Follow mirrors the like functions: onFollow and onUnfollowError apply true, onUnfollow and
     * onFollowError apply false, each through modifyFollowState.
     */
    fun EventDetailViewState.onFollow(
        events: (EventDetailEvents) -> Unit,
        effects: (() -> EventDetailEffects) -> Unit
    ): EventDetailViewState {
        return modifyFollowState(
            this,
            newState = true,
            dispatchEvent = events
        )
    }

    fun EventDetailViewState.onFollowError(
        events: (EventDetailEvents) -> Unit,
        effects: (() -> EventDetailEffects) -> Unit
    ): EventDetailViewState {
        return modifyFollowState(
            this,
            newState = false,
            dispatchEvent = events
        )
    }

    fun EventDetailViewState.onUnfollow(
        events: (EventDetailEvents) -> Unit,
        effects: (() -> EventDetailEffects) -> Unit
    ): EventDetailViewState {
        return modifyFollowState(
            this,
            newState = false,
            dispatchEvent = events
        )
    }

    fun EventDetailViewState.onUnfollowError(
        events: (EventDetailEvents) -> Unit,
        effects: (() -> EventDetailEffects) -> Unit
    ): EventDetailViewState {
        return modifyFollowState(
            this,
            newState = true,
            dispatchEvent = events
        )
    }

    /**
     * Builds a fresh state from the loaded event regardless of the receiver. A protected event
     * becomes ProtectedContent, whose lambda, when invoked, emits OnProtectedEventOpened with the
     * event's URL. Any other event is mapped to Content with the given share-visibility flag.
     */
    fun EventDetailViewState.onLoadingSuccess(
        event: Event,
        increaseShareButtonVisibility: Boolean,
        events: (EventDetailEvents) -> Unit,
        effect: (() -> EventDetailEffects) -> Unit
    ): EventDetailViewState =
        if (event.info.`protected`) {
            ProtectedContent {
                effect {
                    OnProtectedEventOpened(eventUrl = event.info.url)
                }
            }
        } else {
            EventDetailViewState.Content(
                event = event.toUiModel(
                    dispatchEvent = events,
                    dispatchEffect = effect
                ),
                increaseShareVisibility = increaseShareButtonVisibility
            )
        }

    /**
     * Once Content or ProtectedContent is showing, a later failure leaves it in place. Only
     * Loading and Error are replaced, by an Error built from the failure whose UI model receives
     * the events dispatcher.
     */
    fun EventDetailViewState.onLoadingError(
        error: NetworkFailure,
        events: (EventDetailEvents) -> Unit
    ): EventDetailViewState =
        when (this) {
            is EventDetailViewState.Content,
            is EventDetailViewState.ProtectedContent -> this
            is EventDetailViewState.Error,
            is EventDetailViewState.Loading -> EventDetailViewState.Error(
                error.toUiModel(dispatchEvent = events)
            )
        }

    /**
     * Merges the newly loaded page into the current session list using this event's info and
     * venue, so the new entries are mapped with the same event data. The rest of the Content is
     * kept as it is.
     */
    fun EventDetailViewState.onMoreSessionsLoaded(
        sessions: EventSessions,
        events: (EventDetailEvents) -> Unit,
        effects: (() -> EventDetailEffects) -> Unit
    ): EventDetailViewState = when (this) {
        is EventDetailViewState.Loading,
        is EventDetailViewState.Error,
        is EventDetailViewState.ProtectedContent -> {
            // Ignore this event.  We cannot modify content that does not exist.
            this
        }

        is EventDetailViewState.Content -> {
            EventDetailViewState.Content(
                event = this.event.copy(
                    sessions = this.event.sessions.plus(
                        other = sessions,
                        eventInfo = this.event.data.info,
                        venue = this.event.data.venue,
                        dispatchEvent = events,
                        dispatchEffect = effects
                    )
                ),
                increaseShareVisibility = this.increaseShareVisibility
            )
        }
    }

    /**
     * The shareable event is built only when there is Content, and the state comes back unchanged,
     * so the emitted effect is the only output.
     */
    fun EventDetailViewState.onShareMoreLikeThisEvent(
        moreLikeThisEvent: MoreLikeThisEvent,
        getShareableEvent: (MoreLikeThisEvent) -> ShareableEvent,
        events: (EventDetailEvents) -> Unit,
        effects: (() -> EventDetailEffects) -> Unit
    ): EventDetailViewState {
        return when (this) {
            is EventDetailViewState.Loading,
            is EventDetailViewState.Error,
            is EventDetailViewState.ProtectedContent -> {
                // Ignore this event.  We cannot open the share sheet if there is no event
                this
            }

            is EventDetailViewState.Content -> {
                val shareableEvent = getShareableEvent.invoke(moreLikeThisEvent)
                effects {
                    OpenShareSheet(shareableEvent)
                }

                this
            }
        }
    }

    /**
     * Works like the related-event share, but the shareable event is built from the session
     * together with the current event's info and venue and the share experiment.
     */
    fun EventDetailViewState.onShareSingleEventSession(
        eventSession: EventSessions.Single,
        shareExperiment: ShareExperiment,
        getShareableEvent: (EventSessions.Single, EventInfo, Venue, ShareExperiment) -> ShareableEvent,
        events: (EventDetailEvents) -> Unit,
        effects: (() -> EventDetailEffects) -> Unit
    ): EventDetailViewState {
        return when (this) {
            is EventDetailViewState.Loading,
            is EventDetailViewState.Error,
            is EventDetailViewState.ProtectedContent -> {
                // Ignore this event.  We cannot open the share sheet if there is no event
                this
            }

            is EventDetailViewState.Content -> {
                val shareableEvent = getShareableEvent(
                    eventSession,
                    this.event.data.info,
                    this.event.data.venue,
                    shareExperiment
                )
                effects {
                    OpenShareSheet(shareableEvent)
                }

                this
            }
        }
    }

    /**
     * Only Content changes; the follow model carries newState and becomes the payload of the new
     * follow listener.
     */
    private fun modifyFollowState(
        viewState: EventDetailViewState,
        newState: Boolean,
        dispatchEvent: (EventDetailEvents) -> Unit
    ): EventDetailViewState {
        return when (viewState) {
            is Loading,
            is Error,
            is ProtectedContent -> viewState
            is Content -> {
                val followableUser = viewState.event.toFollowableModel(newState)
                viewState.getFollowContent(
                    followableUser = followableUser,
                    newState = newState,
                    dispatchEvent = dispatchEvent
                )
            }
        }
    }

    /**
     * Precondition: organizerState must be HasOrganizer, otherwise the cast throws
     * ClassCastException, and the same holds in getFollowContent. The follower name is taken from
     * the event title, and the source is fixed to the listing page.
     */
    private fun EventDetailUiModel.toFollowableModel(follow: Boolean): FollowableOrganizer =
        FollowableOrganizer(
            id = (organizerState as OrganizerState.Content.HasOrganizer).organizer.id,
            followerName = titleState.title,
            sourceEventCategory = GACategory.LISTING,
            sourceElementName = "Listing page",
            isFollowing = follow
        )

    private fun Content.getFollowContent(
        followableUser: FollowableOrganizer,
        newState: Boolean,
        dispatchEvent: (EventDetailEvents) -> Unit
    ): Content {
        val organizer = (event.organizerState as OrganizerState.Content.HasOrganizer).organizer
        // The follower count moves by one per change and never goes negative. For example, 5
        // becomes 6 on follow, and 0 stays 0 on unfollow because coerceAtLeast(0) floors 0 - 1.
        val numberOfFollowers = if (newState) {
            organizer.numberOfFollowers + 1
        } else {
            (organizer.numberOfFollowers - 1).coerceAtLeast(0)
        }
        // The flag is the negation of the organizer's current value rather than newState, so each
        // call flips it whatever newState is.
        val isFollowing = organizer.isFollowing.not()
        // The new listener replaces the previous one. Its payload already holds newState, so the
        // next press reports the state just applied.
        val followPressed = { dispatchEvent(FollowPressed(followableUser)) }
        val organizerUI = organizer
            .copy(
                numberOfFollowers = numberOfFollowers,
                isFollowing = isFollowing,
                listeners = OrganizerListeners(
                    onFollowClick = followPressed
                )
            )
        // Only organizerState is replaced; the rest of the event and the Content stay as they
        // were.
        return this.copy(event = event.copy(organizerState = OrganizerState.Content.HasOrganizer(organizerUI)))
    }

    /**
     * Non-Content states pass through unchanged. For Content, only the nav bar's liked flag and
     * like listener are rebuilt, and copy keeps its other content and listeners.
     */
    private fun modifyLikeState(
        viewState: EventDetailViewState,
        newState: Boolean,
        dispatchEvent: (EventDetailEvents) -> Unit,
        dispatchEffect: (() -> EventDetailEffects) -> Unit
    ): EventDetailViewState = when (viewState) {
        is Content -> {
            val model = viewState.event.toLikeableModel(newState)
            Content(
                event = viewState.event.copy(
                    navBarState = NavBarState.Content(
                        viewState.event.navBarState.content
                            .copy(
                                isLiked = newState,
                                listeners = viewState.event.navBarState.content.listeners.copy(
                                    onLikeClick = {
                                        // Pressing the button while liked dislikes the event, and vice versa
                                        val likeEvent = if (newState) Disliked(model) else Liked(model)

                                        dispatchEvent(likeEvent)

                                        dispatchEffect {
                                            // The effect is wrapped in a lambda, so LikePressed,
                                            // holding the model with newState, is only created
                                            // when the dispatcher invokes it. This happens after
                                            // the Liked or Disliked event has been sent.
                                            LikePressed(likeable = model)
                                        }
                                    }
                                )
                            )
                    )
                ),
                increaseShareVisibility = viewState.increaseShareVisibility
            )
        }
        is ProtectedContent,
        is Error,
        is Loading -> viewState
    }
}
