/*
 * Defines the closed set of inputs that the event detail screen's view model can receive. These
 * are user actions such as follow, like, share and report, plus the success and error results of
 * fetches for content, lineup, friends, sharing user and related events. Each subtype implements
 * the shared Event type, so it can travel through whatever channel carries Event. Subtypes without
 * parameters are data objects, which are single instances compared by type; subtypes with payloads
 * are classes that carry their inputs as properties.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedState
import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser
import com.callevik.android.features.eventdetail.domain.model.BasicEvent
import com.callevik.android.features.eventdetail.domain.model.BffEvent
import com.callevik.android.features.eventdetail.domain.model.EventWidgets
import com.callevik.android.features.eventdetail.domain.model.Lineup
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvents
import com.callevik.android.features.eventdetail.ui.presentation.FollowableOrganizer
import com.callevik.android.features.eventdetail.ui.presentation.LikeableEvent
import com.callevik.android.features.eventdetail.ui.presentation.PreloadedInfo
import com.callevik.android.features.socialgraph.core.domain.model.ConnectableUser
import com.callevik.android.features.socialgraph.core.domain.model.ConnectionOption
import com.callevik.android.features.socialgraph.core.domain.model.SocialGraph
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.shared.presentation.Event

/**
 * Being sealed, every subtype lives in this file, so a when over EventDetailEvents without an else
 * branch must name each one, and adding a subtype breaks such a when until it handles the new
 * case.
 */
sealed class EventDetailEvents : Event {
    data object LoadSeparately : EventDetailEvents()
    /**
     * organizerId is given when the event is created and has a private setter, so only this class
     * can ever change it.
     */
    class ContactOrganizer(organizerId: String?) : EventDetailEvents() {
        var organizerId: String? = organizerId
            private set
    }

    /**
     * Plain classes such as this one compare by identity, so two instances built from the same
     * value are not equal; the data class subtypes below compare by their properties and also get
     * copy and a readable toString.
     */
    class PreloadedInfoReceived(val preloadedInfo: PreloadedInfo) : EventDetailEvents()
    class BookmarkEventReceived(val bookmark: SavedState) : EventDetailEvents()
    /**
     * organizerName is a private property, so it is stored on the instance but code outside this
     * class cannot read it; only bookmark is exposed to handlers.
     */
    class FollowEventReceived(
        val bookmark: SavedStateUser,
        private val organizerName: String,
    ) : EventDetailEvents()

    class FollowPressed(val user: FollowableOrganizer) : EventDetailEvents()
    class OnFetchFriendsError(val error: NetworkFailure) : EventDetailEvents()
    class OnFetchFriendsSuccess(val friends: SocialGraph) : EventDetailEvents()
    class OnFetchBffInfoError(val error: NetworkFailure) : EventDetailEvents()
    class OnFetchBffInfoSuccess(val info: BffEvent) : EventDetailEvents()
    class Liked(val event: LikeableEvent) : EventDetailEvents()
    class Disliked(val event: LikeableEvent) : EventDetailEvents()
    data object ReportEvent : EventDetailEvents()
    data object HideConnectResult : EventDetailEvents()
    data object ShareSingleEventSession : EventDetailEvents()
    data object OnAuthenticationEvent : EventDetailEvents()
    /**
     * The id is the only property, so two SendFollowRequest values with the same id are equal and
     * interchangeable wherever equality is used.
     */
    data class SendFollowRequest(val id: String) : EventDetailEvents()
    data class RegisterInSocialGraphAndConnect(val id: String) : EventDetailEvents()
    data class AcceptFollowRequest(val id: String) : EventDetailEvents()
    class OnFetchContentSuccess(private val content: EventWidgets) : EventDetailEvents()
    class FetchMoreLikeThisSuccess(val events: MoreLikeThisEvents) : EventDetailEvents()
    class FetchMoreLikeThisAttendanceCompleted(val events: MoreLikeThisEvents) : EventDetailEvents()
    class FetchMoreLikeThisError(val error: NetworkFailure) : EventDetailEvents()
    class OnFetchContentError(private val error: NetworkFailure) : EventDetailEvents()
    class OnFetchLineupSuccess(val lineup: Lineup) : EventDetailEvents()
    class OnFetchLineupError(val error: NetworkFailure) : EventDetailEvents()
    class OnFetchEventOnlySuccess(val event: BasicEvent) : EventDetailEvents()
    class OnFetchEventOnlyError(val error: NetworkFailure) : EventDetailEvents()
    /**
     * The three counts are stored as given, and the constructor checks no relation between them;
     * because this is a data class, equality and copy cover eventId and all three counts.
     */
    data class TrackRelatedEventsSuccess(
        val eventId: String,
        val promotedCount: Int,
        val regularCount: Int,
        val totalCount: Int,
    ) : EventDetailEvents()
    data class TrackRelatedEventsError(val eventId: String, val failure: NetworkFailure) : EventDetailEvents()
    class OnMoreLikeThisEventClicked(val eventId: String) : EventDetailEvents()
    class OnSendFollowRequestSuccess(private val userId: String) : EventDetailEvents()
    class OnSendFollowRequestError(private val userId: String, val error: NetworkFailure) : EventDetailEvents()
    class OnAcceptFollowRequestSuccess(private val userId: String) : EventDetailEvents()
    class OnAcceptFollowRequestError(private val userId: String, val error: NetworkFailure) : EventDetailEvents()
    /**
     * userLoggedIn is the only property, so equality between two of these depends only on that
     * flag.
     */
    data class InviteToFindFriends(val userLoggedIn: Boolean) : EventDetailEvents()
    data class InviteToFindFriendsOnFollowSent(private val userId: String): EventDetailEvents()
    data object ToFindFriends : EventDetailEvents()
    data object VideoPlaybackInterrupted : EventDetailEvents()
    data object TrackReadContactsPermissionGranted : EventDetailEvents()
    data object TrackReadContactsPermissionDenied : EventDetailEvents()
    data object TrackReadContactsPermissionRequest : EventDetailEvents()
    data object HideFindFriends : EventDetailEvents()
    data object HideFollowToast : EventDetailEvents()
    data class ToLogin(val forceSocialOnboarding: Boolean) : EventDetailEvents()
    data object DisplayFindFriendsConfirmation : EventDetailEvents()
    class TrackImpression(val eventId: String) : EventDetailEvents()
    data class TrackConnectionOptionAfterLogin(val connectionOption: ConnectionOption) : EventDetailEvents()
    data class TrackSharingUserLoaded(val connectableUser: ConnectableUser) : EventDetailEvents()
    /**
     * connectableUser is nullable here, unlike TrackSharingUserLoaded, so a fetch that completes
     * without a user still produces this event, carrying null.
     */
    class OnFetchSharingUserCompleted(val connectableUser: ConnectableUser?) : EventDetailEvents()
    class OnFetchSharingUserError(val error: NetworkFailure) : EventDetailEvents()
    class HideEventAds(val eventId: String) : EventDetailEvents()
    /**
     * Carries the four report fields as plain strings, and none is checked here, so an empty
     * email, comment or reason reaches whoever handles this event unchanged.
     */
    class SubmitReportAds(
        val eventId: String,
        val email: String,
        val comment: String,
        val reason: String,
    ) : EventDetailEvents()
}
