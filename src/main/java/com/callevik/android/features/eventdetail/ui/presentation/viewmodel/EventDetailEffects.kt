/*
 * Defines every one-shot effect the event detail screen can emit, as one sealed hierarchy built on
 * the shared Effect type. Each subtype is tagged with one or more of three interfaces: analytics,
 * navigation and view-model effects. An effect with several tags is an instance of each of them,
 * so an `is` check against any of those interfaces matches it. The nested EventDetailTracking
 * branch carries none of the tags. The LoggedAction branch turns fixed feature and label strings
 * into a DevelopmentAction.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import androidx.media3.common.PlaybackException

import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.features.eventdetail.domain.analytics.AnalyticsProperties
import com.callevik.android.features.eventdetail.domain.di.ShareableEvent
import com.callevik.android.features.eventdetail.domain.model.Kind
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvent
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvents
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryMetric
import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace
import com.callevik.android.features.eventdetail.ui.presentation.FollowableOrganizer
import com.callevik.android.features.eventdetail.ui.presentation.PreloadedInfo
import com.callevik.android.features.eventdetail.ui.presentation.PromotedParams
import com.callevik.android.features.socialgraph.core.domain.model.ConnectableUser
import com.callevik.android.features.socialgraph.core.domain.model.ConnectionOption
import com.callevik.android.features.socialgraph.core.domain.model.ConnectionOptionComponent
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.shared.presentation.Effect
import com.callevik.platform.domain.model.HeapWebView
import com.callevik.platform.engagement.ui.model.EventTrackingMetadata
import com.callevik.platform.models.NavigationMode

/**
 * Because the class is sealed, every subtype lives in this file. Any exhaustive `when` over
 * EventDetailEffects that has no else branch stops compiling until a newly added subtype is
 * handled.
 */
sealed class EventDetailEffects : Effect {
    class OnOnlineEventClicked protected constructor() : EventDetailEffects(), EventDetailNavigationEffects {
        var url: String? = null
            private set
    }
    /**
     * Unlike the online-event effect above, the url here is a non-null constructor value. The
     * effect is tagged for both analytics and navigation, so both kinds of type check match it.
     */
    class OnProtectedEventOpened(val url: String) : EventDetailEffects(),
        EventDetailAnalyticsEffects, EventDetailNavigationEffects

    data object TriggersGallery : EventDetailEffects(), EventDetailAnalyticsEffects
    data object GoodToKnowOnView : EventDetailEffects(), EventDetailAnalyticsEffects
    class GoodToKnowExpanded(val type: String) : EventDetailEffects(),
        EventDetailAnalyticsEffects

    data object GoodToKnowAllExpanded : EventDetailEffects(), EventDetailAnalyticsEffects
    /**
     * numberOfFriends is nullable, so "not known" (null) stays distinct from a known count of 0.
     */
    class OnMoreLikeThisEventClicked(
        val eventId: String,
        val numberOfFriends: Int?
    ) : EventDetailEffects(), EventDetailAnalyticsEffects, EventDetailNavigationEffects
    class ListingVerifiedBadgeType(val badgeType: String) : EventDetailEffects(),
        EventDetailAnalyticsEffects

    class TrackConnectionOptionPerformed(
        val connectionOption: ConnectionOptionComponent
    ) : EventDetailEffects(), EventDetailAnalyticsEffects
    class StopStartupTimeToMetric(
        val endingFeature: String
    ) : EventDetailEffects(), EventDetailAnalyticsEffects
    /**
     * As a data class, two instances with the same userLoggedIn value are equal. Plain classes
     * such as TrackLike compare by identity, so two TrackLike("a") values are not equal.
     */
    data class SeeIfFriendsAreGoingClicked(
        val userLoggedIn: Boolean
    ) : EventDetailEffects(), EventDetailAnalyticsEffects, EventDetailViewModelEffects
    /**
     * Both plain objects and data objects are single instances. A data object also gets a toString
     * that prints its name, while a plain object prints a class name with a hash.
     */
    object ReadMorePressed : EventDetailEffects(), EventDetailAnalyticsEffects
    object ReadLessPressed : EventDetailEffects(), EventDetailAnalyticsEffects
    data object LoginAndFindFriendsClicked : EventDetailEffects(), EventDetailAnalyticsEffects,
        EventDetailViewModelEffects

    data object ListingAgendaViewFull : EventDetailEffects(), EventDetailAnalyticsEffects
    data object ListingAgendaReadMore : EventDetailEffects(), EventDetailAnalyticsEffects
    data object ListingAgendaDaySelector : EventDetailEffects(), EventDetailAnalyticsEffects
    data object FriendsGoingClicked : EventDetailEffects(), EventDetailAnalyticsEffects
    class ErrorReceived(val error: NetworkFailure) : EventDetailEffects(),
        EventDetailAnalyticsEffects

    class AbandonTimeToMetric(val trace: Trace) : EventDetailEffects(),
        EventDetailAnalyticsEffects

    class EndTelemetry(
        val trace: EventDetailTelemetryTrace,
        val metric: EventDetailTelemetryMetric
    ) : EventDetailEffects(), EventDetailAnalyticsEffects

    /**
     * Carries the bookmark model together with the new status flag. It is tagged only as a
     * navigation effect, so analytics and view-model type checks do not match it.
     */
    class UpdateBookmarks(val event: BookmarkModel.Event, val status: Boolean) :
        EventDetailEffects(), EventDetailNavigationEffects

    /**
     * Tagged with all three interfaces, so a check against any one of them matches this single
     * object. HowItWorksClicked is tagged the same way.
     */
    data object FindFriendsClicked : EventDetailEffects(), EventDetailAnalyticsEffects,
        EventDetailNavigationEffects, EventDetailViewModelEffects

    class FollowPressed(
        val user: FollowableOrganizer
    ) : EventDetailEffects(), EventDetailAnalyticsEffects, EventDetailNavigationEffects

    /**
     * The coordinates are plain Doubles with no range check here; the transport mode travels with
     * them in the same effect.
     */
    class LocationTransportPressed(
        val latitude: Double,
        val longitude: Double,
        val transport: NavigationMode
    ) : EventDetailEffects(), EventDetailNavigationEffects

    object BackPressed : EventDetailEffects(), EventDetailAnalyticsEffects,
        EventDetailNavigationEffects

    object ViewAllInPriceInfo : EventDetailEffects(), EventDetailAnalyticsEffects
    class VideoPlaybackStop(val url: String, val location: VideoLocation) : EventDetailEffects(), EventDetailAnalyticsEffects
    /**
     * Unlike the start, stop and error effects, VideoPlaybackInterrupted carries neither a url nor
     * a location.
     */
    data object VideoPlaybackInterrupted : EventDetailEffects(), EventDetailAnalyticsEffects
    /**
     * Handlers read url, location and error, as for the start and stop events.
     */
    class VideoPlaybackError(
        val url: String,
        val location: VideoLocation,
        val error: PlaybackException
    ) : EventDetailEffects(), EventDetailAnalyticsEffects
    class VideoPlaybackStart(val url: String, val location: VideoLocation) : EventDetailEffects(), EventDetailAnalyticsEffects
    class LogAction(val action: DevelopmentAction) : EventDetailEffects(), EventDetailAnalyticsEffects
    class StartTelemetry(val trace: EventDetailTelemetryTrace) : EventDetailEffects(), EventDetailAnalyticsEffects
    class StartTimeToMetric(val trace: Trace) : EventDetailEffects(), EventDetailAnalyticsEffects
    class StopTimeToMetric(val trace: Trace) : EventDetailEffects(), EventDetailAnalyticsEffects
    /**
     * isDegraded and degradedReason are independent fields, so nothing here requires a reason when
     * isDegraded is true. properties may also be null.
     */
    class TrackScreen(val id: String, val properties: AnalyticsProperties?, val hasVideo: Boolean, val isDegraded: Boolean, val degradedReason: String?) : EventDetailEffects(), EventDetailAnalyticsEffects
    class OnAttachWebViewToHeap protected constructor() : EventDetailEffects(), EventDetailAnalyticsEffects {
        var heapWebView: HeapWebView? = null
            private set
    }
    /**
     * Holds non-null name, url and country. SubmitReportAds, by contrast, exposes nullable fields
     * that can only be set inside its own class.
     */
    data class OpenReportEventView(val eventName: String, val eventUrl: String, val eventCountry: String) :
        EventDetailEffects(), EventDetailNavigationEffects

    data object OpenFindFriends : EventDetailEffects(), EventDetailNavigationEffects
    /**
     * Carries the promoted-listing parameters into a view-model effect; it has no analytics or
     * navigation tag.
     */
    class FetchMoreLikeThis(val promotedParams: PromotedParams) : EventDetailEffects(),
        EventDetailViewModelEffects

    object FetchFriends : EventDetailEffects(), EventDetailViewModelEffects
    data class FetchSharingUser(val sharingUserId: String) : EventDetailEffects(),
        EventDetailViewModelEffects

    class SendFollowRequest(val userId: String) : EventDetailEffects(),
        EventDetailViewModelEffects

    class AcceptFollowRequest(val userId: String) : EventDetailEffects(),
        EventDetailViewModelEffects

    /**
     * Tagged for both navigation and view-model handling, so both kinds of type check match the
     * same instance with the same userId.
     */
    data class RegisterInSocialGraphAndConnect(val userId: String) : EventDetailEffects(),
        EventDetailNavigationEffects, EventDetailViewModelEffects

    data class ConnectWithSharingUserOnAuthentication(
        val sharingUserId: String
    ) : EventDetailEffects(), EventDetailViewModelEffects

    data object OpenLoginToConnectWithSharingUser : EventDetailEffects(), EventDetailNavigationEffects
    class TrackInvitationToConnectIgnored(
        val maybeLaterClicked: Boolean
    ) : EventDetailEffects(), EventDetailAnalyticsEffects

    /**
     * Both ids are public, so handlers outside this class can read them. TrackUnfollow does
     * the same.
     */
    class TrackFollow(val eventId: String, val organizerId: String) :
        EventDetailEffects(), EventDetailAnalyticsEffects

    class TrackUnfollow(val eventId: String) : EventDetailEffects(),
        EventDetailAnalyticsEffects

    class TrackDislike(val eventId: String) : EventDetailEffects(), EventDetailAnalyticsEffects
    class TrackLike(val eventId: String) : EventDetailEffects(), EventDetailAnalyticsEffects
    object TrackRetryButton : EventDetailEffects(), EventDetailAnalyticsEffects
    class SubmitReportAds protected constructor() : EventDetailEffects(), EventDetailViewModelEffects {
        var email: String? = null
            private set
        var comment: String? = null
            private set
        var reason: String? = null
            private set
        var eventTrackingMetadata: EventTrackingMetadata? = null
            private set
    }

    /**
     * PurchaseTicketsPressed and PreLoadCheckout wrap the same LoadCheckout type. Only
     * PurchaseTicketsPressed is also an analytics effect.
     */
    class PurchaseTicketsPressed(
        val loadCheckout: LoadCheckout
    ) : EventDetailEffects(), EventDetailAnalyticsEffects, EventDetailNavigationEffects

    class TrackRepeatingInstancesCarousel protected constructor() : EventDetailEffects(), EventDetailAnalyticsEffects {
        var eventId: String? = null
            private set
    }

    class TrackRepeatingEventMoreOptions protected constructor() : EventDetailEffects(), EventDetailAnalyticsEffects {
        var eventId: String? = null
            private set
    }

    class TrackRepeatingEventConfirmation protected constructor() : EventDetailEffects(), EventDetailAnalyticsEffects {
        var eventId: String? = null
            private set
    }

    /**
     * All four counts are supplied by the caller. Nothing here ties totalCount to promotedCount
     * plus regularCount.
     */
    data class TrackRelatedEventsSuccess(
        val eventId: String,
        val promotedCount: Int,
        val regularCount: Int,
        val totalCount: Int
    ) : EventDetailEffects(), EventDetailAnalyticsEffects

    data object TrackSeeIfFriendsAreGoingShown : EventDetailEffects(), EventDetailAnalyticsEffects
    data object TrackInviteToConnectDisplayed : EventDetailEffects(), EventDetailAnalyticsEffects
    data object TrackFriendsGoingShown : EventDetailEffects(), EventDetailAnalyticsEffects
    data object TrackReadContactsPermissionGranted : EventDetailEffects(), EventDetailAnalyticsEffects
    data object TrackReadContactsPermissionDenied : EventDetailEffects(), EventDetailAnalyticsEffects
    data object TrackRequestReadContactsPermission : EventDetailEffects(), EventDetailAnalyticsEffects
    data object TrackInviteToFindFriendsOnFollowSentDisplayed : EventDetailEffects(), EventDetailAnalyticsEffects
    data object TrackInviteToFindFriendsOnFollowSentDismissed : EventDetailEffects(), EventDetailAnalyticsEffects
    class TrackConnectionOptionAfterLogin(
        val connectionOption: ConnectionOption
    ) : EventDetailEffects(), EventDetailAnalyticsEffects

    /**
     * Pairs the event id with the NetworkFailure. As a data class, two instances with equal fields
     * compare equal.
     */
    data class TrackRelatedEventsError(
        val eventId: String,
        val failure: NetworkFailure
    ) : EventDetailEffects(), EventDetailAnalyticsEffects

    data class TrackSharingUserLoaded(
        val sharingUser: ConnectableUser
    ) : EventDetailEffects(), EventDetailAnalyticsEffects

    class PreLoadCheckout(
        val loadCheckout: LoadCheckout
    ) : EventDetailEffects(), EventDetailNavigationEffects

    class SaveEventForAbandonCart(val preloadedInfo: PreloadedInfo) : EventDetailEffects(),
        EventDetailViewModelEffects

    class SubscribeToOrganizerEvents(val organizer: Organizer) : EventDetailEffects(),
        EventDetailViewModelEffects

    object SubscribeToEventEvents : EventDetailEffects(), EventDetailViewModelEffects
    /**
     * The default null means the friends-going answer was not supplied. MoreLikeThisViewed() and
     * MoreLikeThisViewed(false) are therefore different cases.
     */
    class MoreLikeThisViewed(val anyFriendsGoing: Boolean? = null) : EventDetailEffects(),
        EventDetailAnalyticsEffects
    data object SwipeRightEvent : EventDetailEffects(), EventDetailAnalyticsEffects
    data object SwipeRightGoodToKnow : EventDetailEffects(), EventDetailAnalyticsEffects
    object FetchContent : EventDetailEffects(), EventDetailViewModelEffects
    object TrackEventWithLineupSuccess : EventDetailEffects(), EventDetailAnalyticsEffects
    object TrackEventWithLineupOpen : EventDetailEffects(), EventDetailAnalyticsEffects
    data class OpenArtistDetailScreen(val performer: PerformerUi) :
        EventDetailEffects(), EventDetailNavigationEffects
    data class OpenLineupListScreen(val performers: List<PerformerUi>, val kind: Kind) :
        EventDetailEffects(), EventDetailNavigationEffects
    class OpenShareSheet(val shareableEvent: ShareableEvent, val isRelatedEvent: Boolean) :
        EventDetailEffects(), EventDetailAnalyticsEffects, EventDetailNavigationEffects
    /**
     * With no arguments, OpenLogin() means forceSocialOnboarding = false and
     * enableOnboardingAfterLogin = true. Equal argument pairs give equal instances.
     */
    data class OpenLogin(
        val forceSocialOnboarding: Boolean = false,
        val enableOnboardingAfterLogin: Boolean = true
    ) : EventDetailEffects(), EventDetailNavigationEffects
    /**
     * The organizer id alone is carried, and the effect is tagged for both analytics and
     * navigation.
     */
    class OpenContactOrganizerView(val organizerId: String) : EventDetailEffects(), EventDetailAnalyticsEffects, EventDetailNavigationEffects
    class OnOrganizerPressed(val organizerId: String, val type: Organizer.Type) :
        EventDetailEffects(), EventDetailNavigationEffects
    data object HowItWorksClicked : EventDetailEffects(), EventDetailAnalyticsEffects,
        EventDetailNavigationEffects, EventDetailViewModelEffects

    data object RequestPermissionAndFindFriends : EventDetailEffects(), EventDetailViewModelEffects

    data object GoToSimilarEvents : EventDetailEffects(), EventDetailNavigationEffects

    /**
     * Takes the whole MoreLikeThisEvents model, while EventDetailTracking.StoreEvents below takes
     * a plain List of MoreLikeThisEvent.
     */
    class FetchMoreLikeThisAttendance(val moreLikeThisEvents: MoreLikeThisEvents) :
        EventDetailEffects(), EventDetailViewModelEffects

    /**
     * Extends EventDetailEffects without any of the three tag interfaces, so an `is` check against
     * those interfaces never matches these subtypes. Each one carries an event id or a list of
     * events.
     */
    sealed class EventDetailTracking : EventDetailEffects() {
        class StoreEvents(val moreLikeThisEvents: List<MoreLikeThisEvent>) :
            EventDetailTracking()

        class HideAd(val eventId: String) : EventDetailTracking()
        class TrackImpression(val eventId: String) : EventDetailTracking()
        class TrackClick(val eventId: String) : EventDetailTracking()
        /**
         * Every field is a non-null String, unlike the nullable fields of SubmitReportAds, so a
         * caller must resolve any nulls before building this effect.
         */
        class SubmitReport(
            val eventId: String,
            val email: String,
            val comment: String,
            val reason: String
        ) : EventDetailTracking()
    }

    object FetchBff : EventDetailEffects(), EventDetailViewModelEffects
    object FetchLineup : EventDetailEffects(), EventDetailViewModelEffects
    object FetchEventOnly : EventDetailEffects(), EventDetailViewModelEffects

    /**
     * Both values are whole numbers and are passed through as given; nothing here checks their
     * range.
     */
    class ListingClickPauseVideo(
        val videoSecondsDuration: Int,
        val percVideoPlayed: Int
    ) : EventDetailEffects(), EventDetailAnalyticsEffects

    data object ListingClickUnmuteVideo : EventDetailEffects(), EventDetailAnalyticsEffects

    /**
     * Moments of loading and of the connect flow that RebrandingDetailViewModel reports; the
     * analytics handler logs each one as a development action (feature, label, attributes).
     */
    sealed class LoggedAction(feature: String, label: String, attributes: Map<String, Any> = emptyMap()) :
        EventDetailEffects(), EventDetailAnalyticsEffects {
        /**
         * The action is built once, when the instance is constructed, from the constructor
         * arguments. With no attributes passed, it holds an empty map.
         */
        val action = DevelopmentAction(feature, label, attributes)
    }

    /**
     * Since this is a data object, its action is built a single time and shared by every use of
     * TrackStartDegradedContentSession.
     */
    data object TrackStartDegradedContentSession : LoggedAction("listings", "degraded_content_session_start")
    data object TrackEndDegradedContentSession : LoggedAction("listings", "degraded_content_session_end")
    /**
     * message.orEmpty() keeps the map value non-null: TrackErrorDegradedContent(null) logs "error"
     * mapped to "", and TrackErrorDegradedContent("timeout") logs "error" mapped to "timeout".
     */
    class TrackErrorDegradedContent(message: String?) :
        LoggedAction("listings", "degraded_content_error", mapOf("error" to message.orEmpty()))
    /**
     * The id is stored under "event_id", so LogLikeEventDetailFailed("42") yields the attributes
     * {event_id=42}. The dislike variant below builds the same map under a different label.
     */
    class LogLikeEventDetailFailed(id: String) : LoggedAction("listings", "like_failed", mapOf("event_id" to id))
    class LogDislikeEventDetailFailed(id: String) : LoggedAction("listings", "dislike_failed", mapOf("event_id" to id))
    data object TrackSocialGraphSuccess : LoggedAction("social_graph", "load_friends_success")
    data object TrackSocialGraphFailure : LoggedAction("social_graph", "load_friends_failure")
    data object TrackFetchingSharingUser : LoggedAction("social_graph", "load_connectable_user")
    /**
     * Follows the same orEmpty rule as the degraded-content error, so a null message becomes ""
     * under "error".
     */
    class TrackFetchSharingUserError(message: String?) :
        LoggedAction("social_graph", "load_connectable_user_failure", mapOf("error" to message.orEmpty()))
    data object TrackSharingUserReceived : LoggedAction("social_graph", "load_connectable_user_success")
    /**
     * TrackFetchingSharingUser, TrackSharingUserReceived, TrackSharingUserNull and
     * TrackFetchSharingUserError share the "social_graph" feature. They are told apart only by
     * their labels and, for the error case, the "error" attribute.
     */
    data object TrackSharingUserNull : LoggedAction("social_graph", "load_connectable_user_empty")
    data object TrackAcceptFollowRequestSuccess : LoggedAction("social_graph", "accept_request_success")
    data object TrackAcceptFollowRequestError : LoggedAction("social_graph", "accept_request_failure")
    data object TrackSendFollowRequestSuccess : LoggedAction("social_graph", "request_follow_success")
    data object TrackSendFollowRequestError : LoggedAction("social_graph", "request_follow_failure")
}
