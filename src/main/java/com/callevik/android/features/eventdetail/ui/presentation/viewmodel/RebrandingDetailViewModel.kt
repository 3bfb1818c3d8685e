/*
 * Drives the event detail screen as an MVI view model that holds a RebrandingDetailComponent as
 * state. Incoming EventDetailEvents are either merged into that component or turned into
 * EventDetailEffects, which another layer performs, such as fetches, navigation and analytics.
 * LoadSeparately starts the flow by requesting the event, BFF listing, content and similar events.
 * Each result comes back as a success or error event that updates the state. Screen-view tracking
 * fires once, when the component first reports it is ready to be tracked. Error tracking fires
 * when the rendered view state first becomes an Error. Some tracking calls go straight to
 * EventDetailTrackingHandler and are awaited, instead of being emitted as effects.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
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
import com.callevik.android.feature.bookmarks.domain.usecase.ObserveEventBookmarks
import com.callevik.android.features.eventdetail.domain.analytics.DegradedReason
import com.callevik.android.features.eventdetail.domain.analytics.EventDetailAnalytics
import com.callevik.android.features.eventdetail.domain.analytics.toAnalyticsProperties
import com.callevik.android.features.eventdetail.domain.di.IsPaidOnlineEventConversionTextEnabled
import com.callevik.android.features.eventdetail.domain.di.IsWaitlistListingEnabled
import com.callevik.android.features.eventdetail.domain.model.BasicEvent
import com.callevik.android.features.eventdetail.domain.model.BffEvent
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvents
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.ui.presentation.FollowableOrganizer
import com.callevik.android.features.eventdetail.ui.presentation.LikeableEvent
import com.callevik.android.features.eventdetail.ui.presentation.PreloadedInfo
import com.callevik.android.features.eventdetail.ui.presentation.PromotedParams
import com.callevik.android.features.eventdetail.ui.presentation.RebrandingDetailScreenState
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent
import com.callevik.android.features.socialgraph.core.domain.model.ConnectResult
import com.callevik.android.features.socialgraph.core.domain.model.ConnectableUser
import com.callevik.android.features.socialgraph.core.domain.model.SocialGraph
import com.callevik.android.language.core.booleans.orFalse
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.shared.presentation.MviViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * LongParameterList and LargeClass are silenced because the class takes six injected dependencies
 * plus three assisted values and handles every event of the screen.
 */
@Suppress(
    "LongParameterList",
    "LargeClass"
)
/**
 * The Dagger assisted factory supplies initialState, eventId and sharingUserId for each screen.
 * Dagger injects the other constructor parameters. eventId is the key matched against bookmark
 * ids, and a non-null sharingUserId enables the connect-with-sharer flow.
 */
internal class RebrandingDetailViewModel @AssistedInject constructor(
    private val eventDetailTrackingHandler: EventDetailTrackingHandler,
    private val isWaitlistListingEnabled: IsWaitlistListingEnabled,
    private val isPaidOnlineEventConversionTextEnabled: IsPaidOnlineEventConversionTextEnabled,
    private val observeEventBookmarks: ObserveEventBookmarks,
    private val analytics: EventDetailAnalytics,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher,
    @Assisted initialState: RebrandingDetailComponent,
    @Assisted("eventId") val eventId: String,
    @Assisted("sharingUserId") val sharingUserId: String?
) : MviViewModel<
    RebrandingDetailComponent,
    EventDetailEvents,
    EventDetailEffects
>(initialState, dispatcher) {

    // Holds the last PreloadedInfo passed to toState. trackSuccess reads it to decide hasVideo, so
    // a preloaded video only counts once toState has run with it. While this is null, error
    // tracking renders with an empty PreloadedInfo().
    private var _preloadedInfo: PreloadedInfo? = null

    // Every event passes through both when blocks in turn. An event handled in the first block
    // falls to else in the second, and the reverse also holds. A new event type must be added to
    // exactly one block, or it will be silently ignored.
    override suspend fun handleEvent(event: EventDetailEvents) {
        // This block covers data loading, bookmarks, reporting and More Like This tracking.
        when (event) {
            is EventDetailEvents.LoadSeparately -> {
                loadComponents()
            }

            is EventDetailEvents.OnFetchEventOnlySuccess -> {
                onFetchSeparatelySuccessReceived(event.event)
            }

            is EventDetailEvents.OnFetchEventOnlyError -> {
                onFetchSeparatelyErrorReceived(event)
            }

            is EventDetailEvents.OnFetchFriendsError -> {
                onFetchFriendsError(event)
            }

            is EventDetailEvents.OnFetchFriendsSuccess -> {
                onFetchFriendsSuccess(event)
            }

            is EventDetailEvents.OnFetchBffInfoSuccess -> {
                onBffSuccess(event)
            }

            is EventDetailEvents.OnFetchBffInfoError -> {
                onBffError(event)
            }

            is EventDetailEvents.OnFetchLineupSuccess -> {
                onLineupSuccess(event)
            }

            is EventDetailEvents.OnFetchLineupError -> {
                onLineupError(event.error)
            }

            is EventDetailEvents.FetchMoreLikeThisError -> {
                onFetchMoreLikeThisError(event.error)
            }

            is EventDetailEvents.FetchMoreLikeThisSuccess -> {
                onFetchMoreLikeThisSuccess(event.events)
            }

            is EventDetailEvents.FetchMoreLikeThisAttendanceCompleted -> {
                onFetchMoreLikeThisAttendanceCompleted(event.events)
            }

            is EventDetailEvents.Disliked -> {
                updateBookmarks(event.event, false)
            }

            is EventDetailEvents.Liked -> {
                updateBookmarks(event.event, true)
            }

            is EventDetailEvents.ReportEvent -> {
                onReportEventPressed()
            }

            is EventDetailEvents.SubmitReportAds -> {
                onSubmitReportAds(event.eventId, event.email, event.comment, event.reason)
            }

            is EventDetailEvents.HideEventAds -> {
                removeAd(event.eventId)
            }

            is EventDetailEvents.ContactOrganizer -> {
                // A ContactOrganizer event with a null organizerId is dropped without any effect.
                event.organizerId?.let { onContactOrganizer(it) }
            }

            is EventDetailEvents.FollowPressed -> {
                onFollowPressed(event.user)
            }

            is EventDetailEvents.BookmarkEventReceived -> {
                handleBookmarkEventResponse(event.bookmark)
            }

            is EventDetailEvents.FollowEventReceived -> {
                handleBookmarkUserResponse(event.bookmark)
            }

            is EventDetailEvents.TrackImpression -> {
                handleMoreLikeThisImpression(event)
            }

            is EventDetailEvents.OnMoreLikeThisEventClicked -> {
                handleMoreLikeThisClick(event)
            }

            else -> Unit
        }

        // This block covers the sharing-user connect flow, login and find-friends prompts, and
        // pass-through tracking effects. Most branches only re-emit the event as a matching
        // effect.
        when (event) {
            is EventDetailEvents.OnFetchContentError -> Unit

            is EventDetailEvents.OnFetchContentSuccess -> Unit

            is EventDetailEvents.OnFetchSharingUserError ->
                handleFetchSharingUserError(event.error)

            is EventDetailEvents.OnFetchSharingUserCompleted ->
                handleSharingUserDataReceived(event.connectableUser)

            is EventDetailEvents.OnSendFollowRequestSuccess ->
                handleSendFollowRequestSuccess()

            is EventDetailEvents.OnSendFollowRequestError ->
                handleSendFollowRequestError(event.error)

            is EventDetailEvents.OnAcceptFollowRequestSuccess ->
                handleAcceptFollowRequestSuccess()

            is EventDetailEvents.OnAcceptFollowRequestError ->
                handleAcceptFollowRequestError(event.error)

            is EventDetailEvents.HideConnectResult ->
                handleOnHideConnectResult()

            is EventDetailEvents.HideFollowToast ->
                handleOnHideFollowToast()

            is EventDetailEvents.ToLogin ->
                effect {
                    EventDetailEffects.OpenLogin(forceSocialOnboarding = event.forceSocialOnboarding)
                }

            is EventDetailEvents.ShareSingleEventSession -> Unit

            is EventDetailEvents.DisplayFindFriendsConfirmation ->
                state { onConfirmFriendsLoaded() }

            is EventDetailEvents.InviteToFindFriends ->
                state { onInviteToFindFriends(event.userLoggedIn) }

            is EventDetailEvents.HideFindFriends ->
                state { onHideFindFriends() }

            is EventDetailEvents.InviteToFindFriendsOnFollowSent ->
                state { onInviteToFindFriendsOnFollowSent() }

            // ToFindFriends and the three permission events further down are singletons, so they
            // are matched by equality instead of with `is`.
            EventDetailEvents.ToFindFriends ->
                effect { EventDetailEffects.OpenFindFriends }

            EventDetailEvents.TrackReadContactsPermissionRequest ->
                effect { EventDetailEffects.TrackRequestReadContactsPermission }

            EventDetailEvents.TrackReadContactsPermissionGranted ->
                effect { EventDetailEffects.TrackReadContactsPermissionGranted }

            EventDetailEvents.TrackReadContactsPermissionDenied ->
                effect { EventDetailEffects.TrackReadContactsPermissionDenied }

            is EventDetailEvents.TrackSharingUserLoaded ->
                effect { EventDetailEffects.TrackSharingUserLoaded(sharingUser = event.connectableUser) }

            is EventDetailEvents.TrackRelatedEventsSuccess ->
                effect { EventDetailEffects.TrackRelatedEventsSuccess(event.eventId, event.promotedCount, event.regularCount, event.totalCount) }

            is EventDetailEvents.TrackRelatedEventsError ->
                effect { EventDetailEffects.TrackRelatedEventsError(eventId = event.eventId, failure = event.failure) }

            is EventDetailEvents.RegisterInSocialGraphAndConnect -> effect {
                EventDetailEffects.RegisterInSocialGraphAndConnect(event.id)
            }

            is EventDetailEvents.AcceptFollowRequest -> effect {
                EventDetailEffects.AcceptFollowRequest(event.id)
            }

            is EventDetailEvents.SendFollowRequest -> effect {
                EventDetailEffects.SendFollowRequest(event.id)
            }

            is EventDetailEvents.OnAuthenticationEvent -> onAuthenticationEvent()

            is EventDetailEvents.TrackConnectionOptionAfterLogin -> effect {
                EventDetailEffects.TrackConnectionOptionAfterLogin(
                    connectionOption = event.connectionOption
                )
            }

            EventDetailEvents.VideoPlaybackInterrupted -> effect {
                EventDetailEffects.VideoPlaybackInterrupted
            }

            is EventDetailEvents.PreloadedInfoReceived -> effect {
                EventDetailEffects.SaveEventForAbandonCart(preloadedInfo = event.preloadedInfo)
            }

            else -> Unit
        }
    }

    // Converts a domain component into the screen's view state. It passes callbacks so the view
    // can send events and effects back into this view model, and it reads both feature flags fresh
    // on every call. As a side effect it stores preloadedInfo in _preloadedInfo.
    // trackErrorIfErrorStateShown also calls this method twice per state change.
    internal fun toState(
        state: RebrandingDetailComponent,
        preloadedInfo: PreloadedInfo
    ): RebrandingDetailScreenState {
        val newState = state.toViewState(
            events = { event(it) },
            effect = { effect(it) },
            preloadedInfo = preloadedInfo,
            isWaitlistListingEnabled = isWaitlistListingEnabled(),
            isPaidOnlineEventConversionTextEnabled = isPaidOnlineEventConversionTextEnabled(),
            analytics = analytics
        )
        // This line runs after the view state is built, so hasVideo only reflects the new
        // preloaded info in later tracking calls.
        _preloadedInfo = preloadedInfo
        return newState
    }

    // Screen tracking fires only on the transition where shouldTrackScreen goes from false to
    // true, so later updates never re-send it. Error tracking is checked after every state change,
    // whether or not screen tracking fired.
    private fun trackScreen(
        oldState: RebrandingDetailComponent,
        newState: RebrandingDetailComponent
    ) {
        if (!oldState.shouldTrackScreen() && newState.shouldTrackScreen()) {
            // Case one is that both the event and the BFF listing arrived. Degradation then comes
            // only from the BFF availability flag. For example, isDegraded = true gives
            // degradedReason BFF_MARKED_AS_DEGRADED, while false or null gives isDegraded false
            // and no reason.
            if (newState.isEventReceived && newState.isEventBffReceived) {
                val event = newState.eventReceived
                val eventBff = newState.bffEventReceived

                trackSuccess(
                    id = event?.info?.id,
                    event = event,
                    isDegraded = eventBff?.availability?.isDegraded.orFalse(),
                    degradedReason = DegradedReason.BFF_MARKED_AS_DEGRADED.rawValue.takeIf {
                        // takeIf keeps the reason only when the same degraded flag is true;
                        // otherwise the reason becomes null.
                        eventBff?.availability?.isDegraded.orFalse()
                    }
                )
            } else if (newState.isDestinationEventError && newState.isEventBffReceived) {
                trackSuccess(
                    id = newState.bffEventReceived?.basicInfo?.id,
                    event = null,
                    isDegraded = true,
                    degradedReason = DegradedReason.DESTINATION_FAILURE.rawValue
                )
            }
        }
        trackErrorIfErrorStateShown(oldState, newState)
    }

    // Emits one TrackScreen effect. A null id becomes an empty string, and properties are null
    // when no BasicEvent is given. hasVideo is true if either the preloaded video URL or the
    // event's video list is non-empty. For example, preloaded URL "" and an empty videos list give
    // false.
    private fun trackSuccess(
        id: String?,
        event: BasicEvent?,
        isDegraded: Boolean,
        degradedReason: String?
    ) {
        effect {
            EventDetailEffects.TrackScreen(
                id = id.orEmpty(),
                properties = event?.toAnalyticsProperties(),
                hasVideo = !_preloadedInfo?.video?.url.isNullOrEmpty() || !event?.info?.videos.isNullOrEmpty(),
                isDegraded = isDegraded,
                degradedReason = degradedReason
            )
        }
    }

    // Sends ErrorReceived only when the component carries an errorObject; otherwise nothing is
    // emitted.
    private fun trackError(newState: RebrandingDetailComponent) {
        newState.errorObject?.let { error ->
            effect {
                EventDetailEffects.ErrorReceived(error)
            }
        }
    }

    // Decides error tracking from the rendered view state rather than the domain fields, because
    // only toState knows which component combinations produce the Error screen. Both states are
    // rendered with the same preloaded info, so only the component difference matters. The effect
    // fires only on a non-Error to Error transition, which keeps repeated error updates from
    // re-tracking.
    private fun trackErrorIfErrorStateShown(
        oldState: RebrandingDetailComponent,
        newState: RebrandingDetailComponent
    ) {
        val newStateViewState = toState(newState, _preloadedInfo ?: PreloadedInfo())
        val oldStateViewState = toState(oldState, _preloadedInfo ?: PreloadedInfo())

        val isNowErrorState = newStateViewState is RebrandingDetailScreenState.Error
        val wasPreviouslyErrorState = oldStateViewState is RebrandingDetailScreenState.Error

        if (isNowErrorState && !wasPreviouslyErrorState) {
            trackError(newState)
        }
    }

    // A failed event fetch is wrapped in start and end degraded-session effects around the state
    // change. The state change may itself trigger screen tracking as degraded, through the
    // DESTINATION_FAILURE case, or error tracking.
    private fun onFetchSeparatelyErrorReceived(error: EventDetailEvents.OnFetchEventOnlyError) {
        effect { EventDetailEffects.TrackStartDegradedContentSession }
        stateAndTrackError { onEventError(error.error) }
        effect { EventDetailEffects.TrackEndDegradedContentSession }
    }

    // Reports social-graph success or failure before merging the result. Failure is tracked for a
    // logged-out user, or for no graph only when askToConnect is set. Other variants send no
    // tracking effect.
    private fun onFetchFriendsSuccess(content: EventDetailEvents.OnFetchFriendsSuccess) {
        when (val friends = content.friends) {
            is SocialGraph.HasSocialGraph -> {
                effect { EventDetailEffects.TrackSocialGraphSuccess }
            }

            is SocialGraph.NoSocialGraph -> {
                if (friends.askToConnect) {
                    effect { EventDetailEffects.TrackSocialGraphFailure }
                }
            }

            is SocialGraph.NotLoggedIn -> {
                effect { EventDetailEffects.TrackSocialGraphFailure }
            }

            else -> Unit
        }
        // The friends result is merged even when no tracking effect fired, and the merge can
        // complete the screen-tracking condition.
        stateAndTrack { this + content.friends }
    }

    // Snapshots the component, applies the update, then compares old and new so that trackScreen
    // sees the exact transition. The cast assumes the state flow always holds a
    // RebrandingDetailComponent.
    private fun stateAndTrack(function: RebrandingDetailComponent.() -> RebrandingDetailComponent) {
        val oldState = state.value as RebrandingDetailComponent
        state { function() }
        val newState = state.value as RebrandingDetailComponent
        trackScreen(oldState, newState)
    }

    // This has the same steps as stateAndTrack. It is used for error updates, which can move the
    // screen into its Error view state.
    private fun stateAndTrackError(function: (RebrandingDetailComponent.() -> RebrandingDetailComponent)) {
        val oldState = state.value as RebrandingDetailComponent
        state { function() }
        val newState = state.value as RebrandingDetailComponent
        trackScreen(oldState, newState)
    }

    // Friends errors update the state without screen or error tracking.
    private fun onFetchFriendsError(error: EventDetailEvents.OnFetchFriendsError) {
        state { onFriendsError(error.error) }
    }

    // After the BFF listing merges, the venue id is read from the updated state and combined with
    // the BFF title and summary. These are sent as a second FetchMoreLikeThis request, this time
    // with real parameters.
    private fun onBffSuccess(bff: EventDetailEvents.OnFetchBffInfoSuccess) {
        effect { EventDetailEffects.TrackStartDegradedContentSession }
        stateAndTrack { this + bff.info }
        effect { EventDetailEffects.TrackEndDegradedContentSession }
        effect {
            EventDetailEffects.FetchMoreLikeThis(
                PromotedParams(
                    placeId = (state.value as RebrandingDetailComponent).venueId,
                    name = bff.info.basicInfo.title,
                    summary = bff.info.basicInfo.summary
                )
            )
        }
    }

    // BFF failure goes through the tracking path, because the event may already be present and the
    // screen can now become trackable or turn into an Error view.
    private fun onBffError(error: EventDetailEvents.OnFetchBffInfoError) {
        effect { EventDetailEffects.TrackStartDegradedContentSession }
        stateAndTrackError { onBffError(error.error) }
        effect { EventDetailEffects.TrackEndDegradedContentSession }
    }

    // The lineup merge skips trackScreen, so a lineup result alone never fires screen or error
    // tracking.
    private fun onLineupSuccess(lineup: EventDetailEvents.OnFetchLineupSuccess) {
        effect { EventDetailEffects.TrackStartDegradedContentSession }
        state { this + lineup.lineup }
    }

    // This performs the stateAndTrack steps inline, so a lineup failure can fire screen or error
    // tracking.
    private fun onLineupError(error: NetworkFailure) {
        val oldState = state.value as RebrandingDetailComponent
        state { onLineupError(error) }
        val newState = state.value as RebrandingDetailComponent
        trackScreen(oldState, newState)
    }

    // This is suspend because StoreEvents is handled directly by the tracking handler and awaited.
    // That happens after the merge and before the attendance fetch is requested. The merged events
    // are then sent for attendance, which returns through FetchMoreLikeThisAttendanceCompleted.
    private suspend fun onFetchMoreLikeThisSuccess(events: MoreLikeThisEvents) {
        effect { EventDetailEffects.TrackStartDegradedContentSession }
        stateAndTrack { this + events }
        effect { EventDetailEffects.TrackEndDegradedContentSession }
        eventDetailTrackingHandler.handleEffect(
            EventDetailEffects.EventDetailTracking.StoreEvents(events.events)
        )
        effect { EventDetailEffects.FetchMoreLikeThisAttendance(events) }
    }

    // Attendance results are merged with the same plus operator as the first list, without
    // tracking.
    private fun onFetchMoreLikeThisAttendanceCompleted(events: MoreLikeThisEvents) {
        state { this + events }
    }

    // A failure of the similar-events list is recorded in state only and never triggers screen or
    // error tracking.
    private fun onFetchMoreLikeThisError(error: NetworkFailure) {
        effect { EventDetailEffects.TrackStartDegradedContentSession }
        state { onSimilarEventsError(error) }
        effect { EventDetailEffects.TrackEndDegradedContentSession }
    }

    // Requests the four independent fetches up front, then starts listening to bookmarks.
    // FetchMoreLikeThis goes out with no place and empty text, and onBffSuccess sends it again
    // with real values.
    private fun loadComponents() {
        // The BFF listing carries ticketing, media and urgency (quantity sold) data.
        effect { EventDetailEffects.FetchEventOnly }
        effect { EventDetailEffects.FetchBff }
        effect { EventDetailEffects.FetchContent }
        // The empty PromotedParams let similar events load before the BFF listing provides venue,
        // title and summary.
        effect { EventDetailEffects.FetchMoreLikeThis(PromotedParams(placeId = null, name = "", summary = "")) }
        observeBookmarks()
    }

    // Runs a collector in viewModelScope, so it stops when the view model is cleared. Each call
    // starts another collector. Every emission sets the bookmark flag on both the event and the
    // BFF listing, according to whether eventId is in the emitted ids.
    private fun observeBookmarks() {
        viewModelScope.launch {
            observeEventBookmarks().collect { ids ->
                state { updateBookmarkStatus(eventId in ids).updateBFFBookmarkStatus(eventId in ids) }
            }
        }
    }

    // Steps that need the event itself wait until it arrives: the organizer subscription, the
    // friends and lineup fetches, and the sharing-user check. A failed event fetch therefore never
    // requests them.
    private fun onFetchSeparatelySuccessReceived(event: BasicEvent) {
        effect { EventDetailEffects.TrackStartDegradedContentSession }
        stateAndTrack { this + event }
        effect { EventDetailEffects.TrackEndDegradedContentSession }
        // The organizer's follow state is observed once the event names its organizer.
        effect { EventDetailEffects.SubscribeToOrganizerEvents(event.organizer) }
        effect { EventDetailEffects.FetchFriends }
        effect { EventDetailEffects.FetchLineup }
        fetchSharingUserIfNeeded()
    }

    // A confirmed like or dislike is tracked and applied to state. A failed one is logged and
    // reverses the change, so a failed like applies dislike and a failed dislike applies like. One
    // effect and one state update are sent per id, so a response with two ids produces two of
    // each.
    private fun handleBookmarkEventResponse(response: SavedState) {
        when (response) {
            is SuccessfulLike -> {
                // Each id gets its like status in every loaded source (event, BFF, similar).
                response.ids.onEach { id ->
                    effect {
                        EventDetailEffects.TrackLike(id)
                    }
                    state { like(id) }
                }
            }

            is SuccessfulDislike -> {
                response.ids.onEach { id ->
                    effect {
                        EventDetailEffects.TrackDislike(id)
                    }
                    state { dislike(id) }
                }
            }

            is FailedLike -> {
                response.ids.onEach { id ->
                    effect {
                        EventDetailEffects.LogLikeEventDetailFailed(id = id)
                    }
                    state { dislike(id) }
                }
            }

            is FailedDislike -> {
                response.ids.onEach { id ->
                    effect {
                        EventDetailEffects.LogDislikeEventDetailFailed(id = id)
                    }
                    state { like(id) }
                }
            }
        }
    }

    // A confirmed follow or unfollow shows the follow toast; a failed one reverts the state set
    // when the follow button was pressed.
    private fun handleBookmarkUserResponse(response: SavedStateUser) {
        // confirmed = true marks the change as settled by the server. The failure branches undo
        // the earlier change with confirmed = false, so a failed follow unfollows and a failed
        // unfollow follows again.
        when (response) {
            is SuccessfulFollow -> {
                effect {
                    EventDetailEffects.TrackFollow(
                        eventId = eventId,
                        organizerId = response.profileId
                    )
                }
                state { follow(response.profileId, confirmed = true) }
            }

            is SuccessfulUnfollow -> {
                effect {
                    EventDetailEffects.TrackUnfollow(
                        eventId = eventId
                    )
                }
                state { unfollow(response.profileId, confirmed = true) }
            }

            is FailedFollow -> {
                state { unfollow(response.profileId, confirmed = false) }
            }

            is FailedUnfollow -> {
                state { follow(response.profileId, confirmed = false) }
            }

            else -> Unit
        }
    }

    // This method sends the bookmark request as an effect and changes no state. The state changes
    // only when the result returns as BookmarkEventReceived.
    private fun updateBookmarks(
        likeableEvent: LikeableEvent,
        status: Boolean
    ) {
        effect {
            EventDetailEffects.UpdateBookmarks(
                event = BookmarkModel.Event(likeableEvent.eventId, likeableEvent.name),
                status = status
            )
        }
    }

    // Builds the report form from whichever source is loaded, preferring the BFF listing, then the
    // event, then an empty string. For example, a missing BFF listing and an event with a title
    // use the event title. Country is filled only when the venue is a Venue.Info; any other venue
    // kind gives "".
    private fun onReportEventPressed() {
        // The safe cast means a state of another type yields empty title, URL and country instead
        // of throwing.
        val eventBff: RebrandingDetailComponent? =
            state.value as? RebrandingDetailComponent
        val event: BasicEvent? = eventBff?.eventReceived
        val bffEvent: BffEvent? = eventBff?.bffEventReceived
        val title = bffEvent?.basicInfo?.title ?: event?.info?.title ?: ""
        val url = bffEvent?.basicInfo?.url ?: event?.info?.url ?: ""
        val venueInfo = bffEvent?.venue ?: event?.venue
        val country = if (venueInfo is Venue.Info) venueInfo.country else ""
        effect { EventDetailEffects.OpenReportEventView(eventName = title, eventUrl = url, eventCountry = country) }
    }

    // The tracking handler is awaited before the ad is removed from state, so the removal happens
    // only after the call returns.
    private suspend fun removeAd(eventId: String) {
        eventDetailTrackingHandler.handleEffect(EventDetailEffects.EventDetailTracking.HideAd(eventId))
        state { removeAd(eventId) }
    }

    // Submitting an ad report only forwards it to the tracking handler; the state is not touched.
    private suspend fun onSubmitReportAds(
        eventId: String,
        email: String,
        comment: String,
        reason: String
    ) {
        eventDetailTrackingHandler.handleEffect(
            EventDetailEffects.EventDetailTracking.SubmitReport(
                eventId = eventId,
                email = email,
                comment = comment,
                reason = reason
            )
        )
    }

    private fun onContactOrganizer(organizerId: String) {
        effect { EventDetailEffects.OpenContactOrganizerView(organizerId) }
    }

    // The UI is updated before any response arrives, based on the current bookmark flag. For a
    // bookmarked organizer, the unfollow UI is prepared. Otherwise the organizer is shown as
    // followed.
    private fun onFollowPressed(
        followableOrganizer: FollowableOrganizer
    ) {
        effect { EventDetailEffects.FollowPressed(followableOrganizer) }
        if (followableOrganizer.bookmark) {
            state { unfollow(followableOrganizer.profileId, confirmed = false) }
        } else {
            state { follow(followableOrganizer.profileId, confirmed = false) }
        }
    }

    private suspend fun handleMoreLikeThisImpression(event: EventDetailEvents.TrackImpression) {
        eventDetailTrackingHandler.handleEffect(
            EventDetailEffects.EventDetailTracking.TrackImpression(event.eventId)
        )
    }

    private suspend fun handleMoreLikeThisClick(event: EventDetailEvents.OnMoreLikeThisEventClicked) {
        eventDetailTrackingHandler.handleEffect(
            EventDetailEffects.EventDetailTracking.TrackClick(event.eventId)
        )
    }

    // The sharing user is fetched only when a sharing id came with the screen and the component
    // says the invite-to-connect option is unavailable. Otherwise no effect is sent.
    private fun fetchSharingUserIfNeeded() {
        if (sharingUserId != null &&
            (state.value as RebrandingDetailComponent).isInviteToConnectUnavailable
        ) {
            effect { EventDetailEffects.TrackFetchingSharingUser }
            effect { EventDetailEffects.FetchSharingUser(sharingUserId) }
        }
    }

    // A failed fetch clears the sharing user, so the connect prompt has no user to show.
    private fun handleFetchSharingUserError(error: NetworkFailure) {
        effect { EventDetailEffects.TrackStartDegradedContentSession }
        effect { EventDetailEffects.TrackFetchSharingUserError(error.message) }
        state { setSharingUser(null) }
    }

    // A user counts as received only when it is non-null with a non-blank name. Either way the
    // value is stored, so a user with a blank name is still set in state even though
    // TrackSharingUserNull is emitted.
    private fun handleSharingUserDataReceived(sharingUser: ConnectableUser?) {
        if (sharingUser != null && sharingUser.name.isNotBlank()) {
            effect { EventDetailEffects.TrackEndDegradedContentSession }
            effect { EventDetailEffects.TrackSharingUserReceived }
        } else {
            effect { EventDetailEffects.TrackSharingUserNull }
        }
        state { setSharingUser(sharingUser) }
    }

    // Each connect outcome emits its own tracking effect and stores a matching ConnectResult for
    // the UI. Errors add TrackErrorDegradedContent with the failure message, and successes end the
    // degraded session.
    private fun handleAcceptFollowRequestError(error: NetworkFailure) {
        effect { EventDetailEffects.TrackAcceptFollowRequestError }
        effect {
            EventDetailEffects.TrackErrorDegradedContent(
                message = error.message
            )
        }
        state { onConnectResult(ConnectResult.ACCEPT_FOLLOW_REQUEST_ERROR) }
    }

    private fun handleAcceptFollowRequestSuccess() {
        effect { EventDetailEffects.TrackAcceptFollowRequestSuccess }
        effect { EventDetailEffects.TrackEndDegradedContentSession }
        state { onConnectResult(ConnectResult.ACCEPT_FOLLOW_REQUEST_SUCCESS) }
    }

    private fun handleSendFollowRequestError(error: NetworkFailure) {
        effect { EventDetailEffects.TrackSendFollowRequestError }
        effect {
            EventDetailEffects.TrackErrorDegradedContent(
                message = error.message
            )
        }
        state { onConnectResult(ConnectResult.SEND_FOLLOW_REQUEST_ERROR) }
    }

    private fun handleSendFollowRequestSuccess() {
        effect { EventDetailEffects.TrackSendFollowRequestSuccess }
        effect { EventDetailEffects.TrackEndDegradedContentSession }
        state { onConnectResult(ConnectResult.SEND_FOLLOW_REQUEST_SUCCESS) }
    }

    // Hiding the connect result works by clearing the sharing user.
    private fun handleOnHideConnectResult() {
        state { setSharingUser(null) }
    }

    private fun handleOnHideFollowToast() {
        state { hideFollowToast() }
    }

    // After login, the connect request is re-sent only if a sharing id exists and the component
    // had marked the connect action as needing authentication.
    private fun onAuthenticationEvent() {
        val currentState = state.value as RebrandingDetailComponent
        if (sharingUserId != null && currentState.requiringAuthenticationToConnect) {
            effect {
                EventDetailEffects.ConnectWithSharingUserOnAuthentication(sharingUserId = sharingUserId)
            }
        }
    }

    // Wraps the assisted factory in a ViewModelProvider.Factory bound to one screen's initial
    // state, event id and sharing id.
    companion object {
        @Suppress("LongParameterList")
        fun providesFactory(
            assistedFactory: Factory,
            initialState: RebrandingDetailComponent,
            eventId: String,
            sharingUserId: String?
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // modelClass is ignored. Any requested class receives a RebrandingDetailViewModel
                // through an unchecked cast.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    assistedFactory.create(initialState, eventId, sharingUserId) as T
            }
    }

    // The named @Assisted values must match the constructor's names, because Dagger treats String
    // and String? as the same key and needs the names to tell eventId and sharingUserId apart.
    @AssistedFactory
    interface Factory {
        fun create(
            initialState: RebrandingDetailComponent,
            @Assisted("eventId") eventId: String,
            @Assisted("sharingUserId") sharingUserId: String?
        ): RebrandingDetailViewModel
    }
}
