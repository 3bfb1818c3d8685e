/*
 * Pure reducer steps that take the current detail screen state, plus the view model's event
 * dispatcher and effect emitter, and return the next state. Loading results choose between an
 * error screen, a protected-content screen and full content built by a mapper. Like and follow
 * outcomes rebuild the Content state's listeners, so that the next press carries the current value
 * in its payload. Pages of similar events are appended to the list already held. Except for the
 * load handlers, these functions return non-Content states unchanged, and the callbacks captured
 * in listeners run only when the UI invokes them.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.di.EventDetailBookmarkCategory
import com.callevik.android.features.eventdetail.domain.di.ShareableEvent
import com.callevik.android.features.eventdetail.domain.model.Event
import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.EventSessionsError
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvent
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvents
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailListeners
import com.callevik.android.features.eventdetail.ui.presentation.FollowableOrganizer
import com.callevik.android.features.eventdetail.ui.presentation.LikeableEvent
import com.callevik.android.features.eventdetail.ui.presentation.RebrandingDetailScreenState
import com.callevik.android.features.eventdetail.ui.presentation.ScreenReconstructionInfo
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toRebrandingState
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toSimilarEvents
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toUiModel
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.NavBarState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.OrganizerListeners
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.OrganizerState
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.legacy.common.analytics.AnalyticsCategory

/**
 * Extension Functions to update the RebrandingDetailScreenState from inside the View Model.
 */

internal fun RebrandingDetailScreenState.onLoadingError(
    error: NetworkFailure,
    events: (EventDetailEvents) -> Unit,
    effect: (() -> EventDetailEffects) -> Unit,
): RebrandingDetailScreenState {
    // Only Error or Loading states are replaced. A load failure that arrives after Content or
    // ProtectedContent is shown leaves that screen as it is, so a stale or late error cannot wipe
    // visible content.
    return when (this) {
        is RebrandingDetailScreenState.Error,
        is RebrandingDetailScreenState.Loading,
        -> {
            // The back action in the loading nav bar passes a factory to the effect emitter, so
            // the BackPressed effect is built only when the user presses back.
            RebrandingDetailScreenState.Error(
                navigationBarState = NavBarState.Loading { effect { EventDetailEffects.BackPressed } },
                errorState = error.toUiModel(events),
            )
        }
        else -> this
    }
}

internal fun RebrandingDetailScreenState.onLoadingSuccess(
    event: Event,
    events: (EventDetailEvents) -> Unit,
    effect: (() -> EventDetailEffects) -> Unit,
): RebrandingDetailScreenState {
    // Unlike onLoadingError, this switches on the loaded event rather than on the current state,
    // so a successful load replaces any state, including existing Content.
    return when {
        // Protected events stop here: the rest of the event is not mapped, and the only listener
        // emits an effect that opens the event's URL.
        event.info.protected -> {
            RebrandingDetailScreenState.ProtectedContent(
                navigationBarState = NavBarState.Loading { effect { EventDetailEffects.BackPressed } },
                eventDetailListeners = { effect { EventDetailEffects.OnProtectedEventOpened(event.info.url) } },
            )
        }
        else -> {
            // The state's current similarEvents are handed to the mapper, so similar events loaded
            // before this result are carried into the new content.
            event.toRebrandingState(
                similarEvents = similarEvents,
                events = events,
                effect = effect,
            )
        }
    }
}

internal fun RebrandingDetailScreenState.onLiked(
    events: (EventDetailEvents) -> Unit,
    effects: (() -> EventDetailEffects) -> Unit,
): RebrandingDetailScreenState {
    return modifyLikeState(
        newState = true,
        events = events,
        effects = effects,
    )
}

internal fun RebrandingDetailScreenState.onDisliked(
    events: (EventDetailEvents) -> Unit,
    effects: (() -> EventDetailEffects) -> Unit,
): RebrandingDetailScreenState {
    return modifyLikeState(
        newState = false,
        events = events,
        effects = effects,
    )
}

/**
 * A failed like rolls the UI back to not-liked, which gives the same state as onDisliked.
 */
internal fun RebrandingDetailScreenState.onLikeError(
    events: (EventDetailEvents) -> Unit,
    effects: (() -> EventDetailEffects) -> Unit,
): RebrandingDetailScreenState {
    return modifyLikeState(
        newState = false,
        events = events,
        effects = effects,
    )
}

/**
 * A failed dislike restores the liked state, which gives the same state as onLiked.
 */
internal fun RebrandingDetailScreenState.onDislikeError(
    events: (EventDetailEvents) -> Unit,
    effects: (() -> EventDetailEffects) -> Unit,
): RebrandingDetailScreenState {
    return modifyLikeState(
        newState = true,
        events = events,
        effects = effects,
    )
}

private fun RebrandingDetailScreenState.toLikeableModel(
    liked: Boolean,
): LikeableEvent {
    // Event id and title come from the current state's analytics and title data. Category and
    // source are fixed for this screen.
    return LikeableEvent(
        eventId = analytics.eventId,
        eventTitle = titleState.title,
        category = AnalyticsCategory.LISTING,
        source = "Listing page",
        liked = liked,
    )
}

private fun RebrandingDetailScreenState.modifyLikeState(
    newState: Boolean,
    events: (EventDetailEvents) -> Unit,
    effects: (() -> EventDetailEffects) -> Unit,
): RebrandingDetailScreenState {
    // Only Content carries like listeners, so any other state is returned as it is.
    return if (this is RebrandingDetailScreenState.Content) {
        val event = toLikeableModel(
            liked = newState,
        )
        // Only the report listener is carried over, and the like listener is rebuilt around
        // newState. The payload is created once, here, so every press until the next reduction
        // sends the same LikeableEvent.
        updateLikeableState(
            screenReconstructionInfo = ScreenReconstructionInfo(liked = newState),
            listeners = EventDetailListeners(
                onReportEvent = listeners.onReportEvent,
                onLikePressed = {
                    events(
                        when (newState) {
                            // The dispatched event is the opposite of newState. After onLiked
                            // (newState true), the next press sends Disliked with liked = true and
                            // then emits the LikePressed effect. After onDisliked, it sends Liked
                            // with liked = false.
                            true -> EventDetailEvents.Disliked(event)
                            else -> EventDetailEvents.Liked(event)
                        },
                    )

                    effects { EventDetailEffects.LikePressed(event) }
                },
            ),
        )
    } else {
        this
    }
}

internal fun RebrandingDetailScreenState.onFollow(
    events: (EventDetailEvents) -> Unit,
    effects: (() -> EventDetailEffects) -> Unit,
): RebrandingDetailScreenState {
    return modifyFollowState(
        newState = true,
        events = events,
    )
}

internal fun RebrandingDetailScreenState.onUnfollow(
    events: (EventDetailEvents) -> Unit,
    effects: (() -> EventDetailEffects) -> Unit,
): RebrandingDetailScreenState {
    return modifyFollowState(
        newState = false,
        events = events,
    )
}

/**
 * A failed follow reverts the organizer to not following. Through followStateChanged, this also
 * undoes the follower count added by onFollow.
 */
internal fun RebrandingDetailScreenState.onFollowError(
    events: (EventDetailEvents) -> Unit,
    effects: (() -> EventDetailEffects) -> Unit,
): RebrandingDetailScreenState {
    return modifyFollowState(
        newState = false,
        events = events,
    )
}

/**
 * A failed unfollow restores following and adds back the follower removed by onUnfollow.
 */
internal fun RebrandingDetailScreenState.onUnfollowError(
    events: (EventDetailEvents) -> Unit,
    effects: (() -> EventDetailEffects) -> Unit,
): RebrandingDetailScreenState {
    return modifyFollowState(
        newState = true,
        events = events,
    )
}

private fun OrganizerState.toFollowableModel(
    follow: Boolean,
    title: String,
    category: EventDetailBookmarkCategory.Organizer,
): FollowableOrganizer {
    // The receiver must be HasOrganizer. This holds here because the only caller is the listener
    // built inside the HasOrganizer branch of updateFollowState.
    return FollowableOrganizer(
        organizerId = (this as OrganizerState.HasOrganizer).id,
        eventTitle = title,
        category = category,
        source = "Listing page",
        follow = follow,
    )
}

private fun RebrandingDetailScreenState.modifyFollowState(
    newState: Boolean,
    events: (EventDetailEvents) -> Unit,
): RebrandingDetailScreenState {
    // Title and follow category are taken from the Content state. The category is always
    // ListingCompact, whichever handler called this.
    return if (this is RebrandingDetailScreenState.Content) {
        updateFollowState(
            newOrganizerState = organizerState.updateFollowState(
                newState = newState,
                title = titleState.title,
                category = EventDetailBookmarkCategory.Organizer.ListingCompact,
                events = events,
            ),
        )
    } else {
        this
    }
}

private fun OrganizerState.updateFollowState(
    newState: Boolean,
    title: String,
    category: EventDetailBookmarkCategory.Organizer,
    events: (EventDetailEvents) -> Unit,
): OrganizerState {
    // The count changes only when the follow flag actually flips. This makes repeated or duplicate
    // results idempotent.
    val followStateChanged = newState != this.isFollowing

    // States without an organizer are returned unchanged, so no follow listener is created for
    // them.
    return when (this) {
        is OrganizerState.HasOrganizer -> {
            OrganizerState.HasOrganizer(
                id = this.id,
                name = this.name,
                numberOfFollowers = when {
                    // For example, 10 followers while not following, then onFollow, gives 11 and
                    // isFollowing true. A second onFollow leaves the count at 11.
                    followStateChanged && newState -> this.numberOfFollowers + 1
                    // Unfollowing at 0 followers stays at 0 instead of going negative.
                    followStateChanged && !newState -> (this.numberOfFollowers - 1).coerceAtLeast(0)
                    else -> this.numberOfFollowers
                },
                isShowingFollowers = this.isShowingFollowers,
                description = this.description,
                imageUrl = this.imageUrl,
                isFollowing = newState,
                organizerListeners = OrganizerListeners(
                    onFollowPressed = {
                        val organizer = toFollowableModel(
                            follow = newState,
                            title = title,
                            category = category,
                        )

                        events(
                            EventDetailEvents.FollowPressed(organizer),
                        )
                    },
                ),
            )
        }
        else -> this
    }
}

internal fun RebrandingDetailScreenState.onMoreLikeThisLoaded(
    results: MoreLikeThisEvents,
    events: (EventDetailEvents) -> Unit,
    effects: (() -> EventDetailEffects) -> Unit,
): RebrandingDetailScreenState {
    // The new page is appended after the existing similar events. No deduplication is done, so
    // loading the same page twice lists its items twice.
    return updateSimilarEvents(
        similarEvents = similarEvents + results.toSimilarEvents(
            events = events,
            effects = effects,
        ),
    )
}

internal fun RebrandingDetailScreenState.onShareMoreLikeThisEvent(
    moreLikeThisEvent: MoreLikeThisEvent,
    getShareableEvent: (
        moreLikeThisEvent: MoreLikeThisEvent,
    ) -> ShareableEvent,
    effects: (() -> EventDetailEffects) -> Unit,
): RebrandingDetailScreenState {
    // Sharing is allowed only from Content. The share-sheet effect is emitted right away, and the
    // state is returned unchanged because sharing does not alter the screen.
    this.takeIf { it is RebrandingDetailScreenState.Content }?.let {
        // The shareable event is resolved before the effect factory is built, so the factory only
        // wraps an already computed value.
        val shareableEvent = getShareableEvent(moreLikeThisEvent)
        effects {
            EventDetailEffects.OpenShareSheet(
                shareableEvent = shareableEvent,
                sharePressReceivedFromMoreLikeThis = true,
            )
        }
    }

    return this
}

internal fun RebrandingDetailScreenState.OnFetchMoreSessions() = this

internal fun RebrandingDetailScreenState.OnMoreSessionsErrorReceived(
    @Suppress("UNUSED_PARAMETER") error: EventSessionsError,
    @Suppress("UNUSED_PARAMETER") events: (EventDetailEvents) -> Unit,
) = this

internal fun RebrandingDetailScreenState.onMoreSessionsLoaded(
    @Suppress("UNUSED_PARAMETER") sessions: EventSessions,
    @Suppress("UNUSED_PARAMETER") events: (EventDetailEvents) -> Unit,
    @Suppress("UNUSED_PARAMETER") effects: (() -> EventDetailEffects) -> Unit,
) = this

internal fun RebrandingDetailScreenState.onShareSingleEventSession(
    @Suppress("UNUSED_PARAMETER") eventSession: EventSessions.Single,
    @Suppress("UNUSED_PARAMETER") getShareableEvent: (EventSessions.Single, EventInfo, Venue) -> ShareableEvent,
    @Suppress("UNUSED_PARAMETER") events: (EventDetailEvents) -> Unit,
    @Suppress("UNUSED_PARAMETER") effects: (() -> EventDetailEffects) -> Unit,
) = this
