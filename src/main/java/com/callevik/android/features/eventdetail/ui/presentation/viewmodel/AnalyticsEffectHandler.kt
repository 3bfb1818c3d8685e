/*
 * Turns event-detail screen effects into analytics, telemetry and development-log calls, with one
 * branch per effect in handle(). Each handler is built through the assisted Factory for one
 * eventId, and most branches report against that id. Some branches use an id carried by the effect
 * instead, such as related events, checkout and repeating events. The handler keeps a small amount
 * of state across calls: sentStartEvents and activeVideo pair video playback start and end logs.
 * Because of that pairing, start, stop, pause and interrupt effects must arrive in the order the
 * player produces them.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.features.eventdetail.domain.analytics.EventDetailActions
import com.callevik.android.features.eventdetail.domain.analytics.EventDetailAnalytics
import com.callevik.android.features.eventdetail.performance.Telemetry
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects.*
import com.callevik.android.features.socialgraph.core.domain.analytics.SocialGraphAnalytics
import com.callevik.android.language.core.errors.ClientFailure
import com.callevik.android.language.core.errors.ConnectivityCompatibilityError
import com.callevik.android.language.core.errors.NoInternet
import com.callevik.android.language.core.errors.ServerFailure
import com.callevik.android.language.core.errors.Timeout
import com.callevik.android.language.core.errors.UnableToParse
import com.callevik.android.language.core.errors.Unknown
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.domain.model.HeapWebView
import com.callevik.platform.domain.usecase.SetWebViewToHeap
import com.callevik.platform.metrics.domain.usecase.startup.StartupFeatureResolution
import com.callevik.platform.metrics.domain.usecase.startup.TrackStartupFeatureResolution
import com.callevik.platform.metrics.domain.usecase.startup.TrackStopStartupTime
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource

/**
 * Dagger injects every tracker, while eventId is supplied per instance through Factory.create.
 * That makes eventId the screen's own event, against which effect ids are compared and reported.
 */
internal class AnalyticsEffectHandler @AssistedInject constructor(
    private val analytics: EventDetailAnalytics,
    private val sgAnalytics: SocialGraphAnalytics,
    private val telemetry: Telemetry,
    private val setWebViewToHeap: SetWebViewToHeap,
    private val develytics: Develytics,
    private val trackStopStartupTime: TrackStopStartupTime,
    private val trackStartupFeatureResolution: TrackStartupFeatureResolution,
    @Assisted private val eventId: String
) {

    /**
     * Dispatches on the effect type and returns nothing. Most branches forward one call, but
     * TrackScreen, ErrorReceived, PurchaseTicketsPressed, TrackLike and BackPressed fan out to
     * several trackers.
     */
    fun handle(effect: EventDetailAnalyticsEffects) {
        when (effect) {
            is ErrorReceived -> {
                // Logs the load failure with a short reason string built by toReason, so failures
                // group by category instead of by raw error object.
                develytics.logAction(
                    DevelopmentAction(
                        feature = "listings",
                        label = "loading_failure",
                        attributes = mapOf("reason" to effect.toReason())
                    )
                )
                // Marks the Listings startup feature as failed. TrackScreen marks it as succeeded,
                // so a load outcome normally produces one of the two resolutions.
                trackStartupFeatureResolution.resolve(
                    Feature.Listings,
                    StartupFeatureResolution.Failure
                )
            }

            is EventDetailEffects.TrackSharingUserLoaded -> sgAnalytics.trackConnectableUserLoaded(
                connectableUser = effect.sharingUser
            )

            is TrackScreen -> {
                // The screen and content events use the id from the effect, not the handler's
                // eventId.
                analytics.trackScreen(eventId = effect.id, properties = effect.properties)
                // A null properties object still sends the event, with an empty string for by.
                analytics.trackContentLoadedEvent(
                    id = effect.id,
                    by = effect.properties?.by.orEmpty()
                )
                // Without properties the image count falls back to 0, so a carousel with no data
                // reports 0 images.
                analytics.trackHeroCarouselReceivedImages(
                    id = effect.id,
                    numOfImages = effect.properties?.numOfImages ?: 0
                )
                // A successful screen track counts as the Listings feature resolving successfully
                // during startup.
                trackStartupFeatureResolution.resolve(
                    Feature.Listings,
                    StartupFeatureResolution.Success
                )
                // isDegraded is sent as the text "true" or "false", and a missing degradedReason
                // becomes an empty string.
                develytics.logAction(
                    DevelopmentAction(
                        feature = "listings",
                        label = "loading_success",
                        attributes = mapOf(
                            "is_degraded" to effect.isDegraded.toString(),
                            "degraded_reason" to effect.degradedReason.orEmpty()
                        )
                    )
                )
                // A second log with the same degradation attributes is added only for events that
                // have a video.
                if (effect.hasVideo) {
                    develytics.logAction(
                        DevelopmentAction(
                            feature = "listings",
                            label = "event_with_video_open",
                            attributes = mapOf(
                                "is_degraded" to effect.isDegraded.toString(),
                                "degraded_reason" to effect.degradedReason.orEmpty()
                            )
                        )
                    )
                }
            }

            is TrackLike -> {
                // The attempt is always attributed to the screen's eventId, even when the like
                // targets a related event.
                analytics.trackLikeEventAttempt(eventId)
                // Compares the screen's id with the liked id. For example, with a handler for
                // "e1", TrackLike("e1") records a like of the event itself, while TrackLike("e7")
                // records a like of a related event "e7".
                when (eventId) {
                    effect.eventId -> analytics.trackLikeEvent(eventId = effect.eventId)
                    else -> analytics.trackLikeRelatedEvent(eventId = effect.eventId)
                }
            }

            is TrackDislike -> when (eventId) {
                // Uses the same rule as TrackLike. A matching id is an unlike of this event, and
                // any other id is an unlike of a related event.
                effect.eventId -> analytics.trackUnlikeEvent(eventId = effect.eventId)
                else -> analytics.trackUnlikeRelatedEvent(eventId = effect.eventId)
            }

            is TrackFollow -> analytics.trackFollowOrganizer(eventId = eventId)
            is TrackUnfollow -> analytics.trackUnfollowOrganizer(eventId = eventId)
            is OpenShareSheet -> if (effect.isRelatedEvent) {
                // A related event is reported by the shared event's own id, and the screen's event
                // is reported by the handler's eventId.
                analytics.trackSharedRelatedEvent(eventId = effect.shareableEvent.id)
            } else {
                // For the main event the handler's id is used rather than shareableEvent.id.
                analytics.trackSharedEvent(eventId = eventId)
            }

            is StartTelemetry -> telemetry.start(effect.trace)
            is EndTelemetry -> {
                // The metric is added before the trace is stopped, so the increment is recorded on
                // the trace.
                telemetry.incrementBy(effect.trace, effect.metric)
                // Stops the trace after the increment above.
                telemetry.stop(effect.trace)
            }

            is OnAttachWebViewToHeap -> effect.heapWebView?.let { onAttachWebViewToHeap(it) }
            is TrackFriendsGoingShown -> analytics.trackFriendsGoingShown(eventId = eventId)
            is TrackSeeIfFriendsAreGoingShown -> analytics.trackSeeIfFriendsAreGoingShown(
                eventId = eventId
            )

            is OnMoreLikeThisEventClicked -> analytics.trackMoreLikeThisEventClicked(
                eventId = eventId,
                numberOfFriends = effect.numberOfFriends
            )

            is TrackRepeatingEventMoreOptions -> analytics.trackRepeatingEventMoreOptions(
                eventId = effect.eventId.orEmpty()
            )

            is TrackRepeatingEventConfirmation -> analytics.trackRepeatingEventConfirmation(
                eventId = effect.eventId.orEmpty()
            )

            is TrackRepeatingInstancesCarousel -> analytics.trackRepeatingInstancesCarousel(
                eventId = effect.eventId.orEmpty()
            )

            is MoreLikeThisViewed -> analytics.trackMoreLikeThisViewed(
                eventId = eventId,
                anyFriendsGoing = effect.anyFriendsGoing
            )

            // A single back press records both a click-back and a swipe-back event for the same
            // id.
            BackPressed -> {
                // Records the click-back event.
                analytics.trackClickBackEvent(eventId)
                // Records the swipe-back event.
                analytics.trackSwipeBackEvent(eventId)
            }

            is OnProtectedEventOpened -> analytics.trackOpenProtectedEvent(eventId)
            is FriendsGoingClicked -> analytics.trackFriendsGoingClicked(eventId)
            is FollowPressed -> analytics.trackFollowOrganizerAttempt(eventId)
            is OpenContactOrganizerView -> analytics.trackContactOrganizerAttempt(eventId)
            is ReadMorePressed -> analytics.trackReadMoreClicked(eventId)
            is ReadLessPressed -> analytics.trackReadLessClicked(eventId)

            is PurchaseTicketsPressed -> {
                // Checkout start uses the event id from loadCheckout rather than the handler's id.
                analytics.trackCheckoutStart(
                    eventId = effect.loadCheckout.eventId,
                    ticketsBy = effect.loadCheckout.ticketsBy,
                    isPaid = effect.loadCheckout.isPaid
                )
                // hasSessions is passed as the is_repeating_event attribute value without
                // conversion to a string.
                develytics.logAction(
                    DevelopmentAction(
                        feature = "listings",
                        label = "checkout_start",
                        attributes = mapOf(
                            "is_repeating_event" to effect.loadCheckout.hasSessions
                        )
                    )
                )
            }

            is StartTimeToMetric -> develytics.startTrace(effect.trace)
            is StopTimeToMetric -> develytics.stopTrace(effect.trace.key)
            is StopStartupTimeToMetric -> trackStopStartupTime(effect.endingFeature)
            is AbandonTimeToMetric -> develytics.abandonTrace(effect.trace.key)
            // This branch and the ones below it that have no is check match singleton effects by
            // equality.
            SwipeRightEvent -> analytics.trackSwipeRightEvent(eventId)
            // A bare object effect with no payload, recorded against the screen's id.
            TriggersGallery -> analytics.trackTriggersGallery(eventId)
            is LogAction -> develytics.logAction(effect.action)
            is EventDetailEffects.LoggedAction -> develytics.logAction(effect.action)
            is SeeIfFriendsAreGoingClicked -> analytics.trackSeeIfFriendsAreGoingClicked(eventId)
            is FindFriendsClicked -> analytics.trackFindFriendsClicked(eventId)
            is LoginAndFindFriendsClicked -> analytics.trackFindFriendsClicked(eventId) // Same event happens logged out and logged in
            is HowItWorksClicked -> analytics.trackHowItWorksClicked(eventId)
            is ListingClickPauseVideo -> {
                // After the pause metrics, every video still tracked in activeVideo gets an end
                // log with reason "paused".
                analytics.trackListingClickPauseVideo(eventId, effect.videoSecondsDuration, effect.percVideoPlayed)
                sendVideoEndEvents("paused")
            }

            // An object effect that carries only the screen's id.
            ListingClickUnmuteVideo -> analytics.trackListingClickUnmuteVideo(eventId)
            is GoodToKnowExpanded -> analytics.trackGoodToKnowExpanded(eventId, effect.type)
            // Logs that all good-to-know sections were expanded.
            GoodToKnowAllExpanded -> analytics.trackGoodToKnowAllExpanded(eventId)
            // Logs that the good-to-know section came into view.
            GoodToKnowOnView -> analytics.trackGoodToKnowOnView(eventId)
            // Logs a swipe right on the good-to-know section.
            SwipeRightGoodToKnow -> analytics.trackGoodToKnowSwipeRight(eventId)
            // Logs that the full agenda was opened.
            ListingAgendaViewFull -> analytics.trackListingAgendaViewFull(eventId)
            // Logs a read-more click on the agenda.
            ListingAgendaReadMore -> analytics.trackListingAgendaReadMore(eventId)
            // Logs that an agenda day was selected.
            ListingAgendaDaySelector -> analytics.trackListingAgendaDaySelector(eventId)
            // Logs that the all-in price info was viewed.
            ViewAllInPriceInfo -> analytics.trackViewAllInPriceInfo(eventId)
            is TrackConnectionOptionPerformed -> sgAnalytics.trackConnectionOptionPerformed(
                effect.connectionOption
            )

            is ListingVerifiedBadgeType -> analytics.trackVerifiedBadgeType(effect.badgeType)
            is VideoPlaybackStart -> onVideoPlaybackStart(effect)
            is VideoPlaybackStop -> onVideoPlaybackStop(effect)
            is VideoPlaybackError -> develytics.logAction(
                DevelopmentAction(
                    feature = "listings",
                    label = "event_video_playback_failed",
                    attributes = mapOf(
                        "error" to effect.error.errorCodeName.lowercase(),
                        "location" to effect.location,
                        "video_url" to effect.url
                    )
                )
            )

            is TrackRetryButton -> develytics.logAction(
                DevelopmentAction(
                    feature = Feature.Listings.name,
                    label = EventDetailActions.RetryButton.name
                )
            )

            is TrackEventWithLineupOpen -> develytics.logAction(
                DevelopmentAction(
                    feature = Feature.Listings.name,
                    label = EventDetailActions.EventWithLineupOpen.name
                )
            )

            is TrackEventWithLineupSuccess -> develytics.logAction(
                DevelopmentAction(
                    feature = Feature.Listings.name,
                    label = EventDetailActions.EventWithLineupSuccess.name
                )
            )

            // An interruption ends every tracked video with reason "interrupted" and then clears
            // the pairing state (see sendVideoEndEvents).
            VideoPlaybackInterrupted -> sendVideoEndEvents("interrupted")
            is TrackConnectionOptionAfterLogin -> {
                // Forwards the connection option chosen after login to the social-graph tracker.
                sgAnalytics.trackConnectionOptionAfterLogin(effect.connectionOption)
            }

            is TrackReadContactsPermissionDenied -> sgAnalytics.trackReadContactsPermissionDenied()
            is TrackReadContactsPermissionGranted -> sgAnalytics.trackReadContactsPermissionGranted()
            is TrackRequestReadContactsPermission -> sgAnalytics.trackReadContactsPermissionRequested()
            is TrackInviteToFindFriendsOnFollowSentDisplayed -> sgAnalytics.trackLoadFriendsOnFollowSentSheetShown()
            is TrackInviteToFindFriendsOnFollowSentDismissed -> sgAnalytics.trackLoadFriendsOnFollowSentSheetDismiss()
            is TrackInviteToConnectDisplayed -> sgAnalytics.trackInviteToConnectShown()
            is TrackInvitationToConnectIgnored -> sgAnalytics.trackInviteToConnectIgnored(
                effect.maybeLaterClicked
            )

            is EventDetailEffects.TrackRelatedEventsSuccess -> analytics.trackRelatedEventsSuccess(
                eventId = effect.eventId,
                promotedCount = effect.promotedCount,
                regularCount = effect.regularCount,
                totalCount = effect.totalCount
            )

            is EventDetailEffects.TrackRelatedEventsError -> analytics.trackRelatedEventsError(
                eventId = effect.eventId,
                failure = effect.failure
            )
        }
    }

    /**
     * Maps the error to a coarse reason label. The four client failures become their HTTP status
     * text, for example ResourceNotFound gives "404". Connectivity errors and NoInternet share
     * "network", and every ServerFailure is reported as "500".
     */
    private fun ErrorReceived.toReason() =
        when (error) {
            is ClientFailure.BadRequest -> "400"
            is ClientFailure.ForbiddenAccess -> "403"
            is ClientFailure.ResourceNotFound -> "404"
            is ClientFailure.UnauthorizedAccess -> "401"
            is ConnectivityCompatibilityError,
            is NoInternet -> "network"

            is ServerFailure -> "500"
            is Timeout -> "timeout"
            is UnableToParse -> "parsing"
            is Unknown, is ClientFailure.Default -> "unknown error"
        }

    /**
     * Holds url_location keys of videos whose start was logged. A key blocks duplicate start logs
     * and allows exactly one matching stop log.
     */
    private val sentStartEvents = mutableSetOf<String>()

    /**
     * Maps a location name to the url last started there, with one entry per location.
     * sendVideoEndEvents reads this map to know which videos to close.
     */
    private val activeVideo = mutableMapOf<String, String>()

    /**
     * The opt-in is needed for the TimeSource.Monotonic usage below.
     */
    @OptIn(ExperimentalTime::class)
    private fun onVideoPlaybackStart(effect: VideoPlaybackStart) {
        // The key combines url and location, so the same video at two locations is tracked as two
        // playbacks.
        val key = "${effect.url}_${effect.location}"
        // Repeated start effects for the same url and location log only once until a stop or an
        // interrupt removes the key.
        if (key !in sentStartEvents) {
            // The timestamp is a monotonic time mark rendered as text, not wall-clock time, and
            // time is always sent as 0.0.
            develytics.logAction(
                DevelopmentAction(
                    feature = "listings",
                    label = "event_video_playback_start",
                    attributes = mapOf(
                        "time" to 0.0,
                        "location" to effect.location,
                        "video_url" to effect.url,
                        "timestamp" to TimeSource.Monotonic.markNow().toString()
                    )
                )
            )
            // Records the key so a later stop for the same url and location is accepted.
            sentStartEvents.add(key)
            // A new start at a location that already has an entry replaces its url. For example,
            // starting A and then B at the same location leaves only B in activeVideo.
            activeVideo[effect.location.name] = effect.url
        }
    }

    /**
     * Logs an end only for a playback whose start was logged. A stop without a matching start is
     * ignored.
     */
    private fun onVideoPlaybackStop(effect: VideoPlaybackStop) {
        // Builds the same url_location key as onVideoPlaybackStart so the two match.
        val key = "${effect.url}_${effect.location}"
        // Only a stop whose key was recorded at start produces an end log.
        if (key in sentStartEvents) {
            // Duration and stall fields are fixed at 0.0, and the reason is always "stopped".
            develytics.logAction(
                DevelopmentAction(
                    feature = "listings",
                    label = "event_video_playback_end",
                    attributes = mapOf(
                        "stalled_over_video_duration" to 0.0,
                        "stalled_time" to 0.0,
                        "location" to effect.location,
                        "video_url" to effect.url,
                        "elapsed_time_ms" to 0.0,
                        "reason" to "stopped"
                    )
                )
            )
            // Removing the key lets a later start of the same video log again.
            sentStartEvents.remove(key)
            // Removes the location entry so interrupt or pause handling no longer ends this video.
            activeVideo.remove(effect.location.name)
        }
    }

    /**
     * Sends one end log per entry in activeVideo, carrying the given reason. With an empty map it
     * logs nothing.
     */
    private fun sendVideoEndEvents(reason: String) {
        // The location attribute here is the stored location name string, while the start and stop
        // logs pass the location value itself.
        activeVideo.forEach { (location, url) ->
            develytics.logAction(
                DevelopmentAction(
                    feature = "listings",
                    label = "event_video_playback_end",
                    attributes = mapOf(
                        "stalled_over_video_duration" to 0.0,
                        "stalled_time" to 0.0,
                        "location" to location,
                        "video_url" to url,
                        "elapsed_time_ms" to 0.0,
                        "reason" to reason
                    )
                )
            )
        }
        // Only "interrupted" resets the state. After "paused" the entries remain, so a later
        // VideoPlaybackStop for the same url and location still logs its own end event.
        if (reason == "interrupted") {
            // Clearing both collections lets every video log a fresh start after an interruption.
            sentStartEvents.clear()
            // Empties the location map as well, so the two collections stay in step.
            activeVideo.clear()
        }
    }

    /**
     * Hands the WebView to the SetWebViewToHeap use case. handle() calls it only when the effect
     * carries a non-null heapWebView.
     */
    private fun onAttachWebViewToHeap(heapWebView: HeapWebView) {
        setWebViewToHeap(heapWebView)
    }

    /**
     * Dagger generates this factory, and callers pass eventId at creation while the other
     * dependencies come from the graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(eventId: String): AnalyticsEffectHandler
    }
}
