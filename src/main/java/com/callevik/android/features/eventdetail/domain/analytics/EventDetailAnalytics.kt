/*
 * Turns event-detail user actions into analytics events, and reports related-event loading and
 * checkout URL problems to developer diagnostics. Each method builds one event object and hands it
 * straight to the injected Analytics or Develytics sink, so no state is kept between calls and
 * calls may come in any order. Most methods wrap an action in EventDetailAnalyticsEvent with the
 * event id. A few use dedicated event types for extra fields such as friend counts, video progress
 * or badge type. Only the three related-events and checkout-URL methods go to Develytics, as a use
 * case or an error.
 */
package com.callevik.android.features.eventdetail.domain.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.analytics.develytics.Error as DevelyticsError
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.feature.Feature
import javax.inject.Inject

/**
 * Both sinks are injected and are the only fields, so each call's output depends only on its
 * arguments.
 */
internal class EventDetailAnalytics @Inject constructor(
    private val analytics: Analytics,
    private val develytics: Develytics
) {

    /**
     * Reports the detail screen view; properties may be null, and the third argument is always
     * true here.
     */
    fun trackScreen(eventId: String, properties: AnalyticsProperties?) {
        analytics.trackScreen(EventDetailScreen(eventId, properties, true))
    }

    /**
     * Swipe and click back share one event type and differ only in the HasBack value passed.
     */
    fun trackSwipeBackEvent(eventId: String) {
        analytics.trackEvent(
            BackAnalyticsEvent(
                eventId,
                EventDetailProperties.HasBack.SWIPE
            )
        )
    }

    fun trackClickBackEvent(eventId: String) {
        analytics.trackEvent(
            BackAnalyticsEvent(
                eventId,
                EventDetailProperties.HasBack.CLICK
            )
        )
    }

    /**
     * The loading source goes into the label and the id into the event id param; a Loaded action
     * gets no extra bucket or screen param.
     */
    fun trackContentLoadedEvent(id: String, by: String) {
        val loadedAction = EventDetailAnalyticsEvent(EventDetailActions.Loaded, by, eventId = id)
        analytics.trackEvent(loadedAction)
    }

    /**
     * A null ticketsBy leaves the checkout event label null.
     */
    fun trackCheckoutStart(eventId: String, ticketsBy: String?, isPaid: Boolean) {
        val checkoutStart = CheckoutStartAnalyticsEvent(eventId, ticketsBy, isPaid)
        analytics.trackEvent(checkoutStart)
    }

    /**
     * Like most trackers below, this sends only the action and the event id param, with no label
     * or value.
     */
    fun trackFriendsGoingClicked(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(EventDetailActions.FriendsGoingClicked, eventId = eventId))
    }

    fun trackSeeIfFriendsAreGoingClicked(eventId: String) {
        analytics.trackEvent(
            EventDetailAnalyticsEvent(
                EventDetailActions.SeeIfFriendsAreGoingClicked,
                eventId = eventId
            )
        )
    }

    fun trackFindFriendsClicked(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(EventDetailActions.FindFriendsClicked, eventId = eventId))
    }

    fun trackHowItWorksClicked(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(EventDetailActions.HowItWorksClicked, eventId = eventId))
    }

    fun trackFriendsGoingShown(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(EventDetailActions.FriendsGoingShown, eventId = eventId))
    }

    fun trackSeeIfFriendsAreGoingShown(eventId: String) {
        analytics.trackEvent(
            EventDetailAnalyticsEvent(
                EventDetailActions.SeeIfFriendsAreGoingShown,
                eventId = eventId
            )
        )
    }

    /**
     * The image count travels through its own event type rather than the generic one.
     */
    fun trackHeroCarouselReceivedImages(id: String, numOfImages: Int) {
        val receivedEvent = HeroCarouselReceivedEvent(id, numOfImages)
        analytics.trackEvent(receivedEvent)
    }

    /**
     * Share gets an extra bucket label param of listing; the related-event share, like and unlike
     * variants get related events instead.
     */
    fun trackSharedEvent(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(EventDetailActions.Share, eventId = eventId))
    }

    fun trackSharedRelatedEvent(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(EventDetailActions.ShareRelatedEvent, eventId = eventId))
    }

    fun trackFollowOrganizer(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(EventDetailActions.FollowOrganizer, eventId = eventId))
    }

    /**
     * Follow attempt and completed follow are separate actions, and each carries only the event
     * id.
     */
    fun trackFollowOrganizerAttempt(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(EventDetailActions.FollowOrganizerAttempt, eventId = eventId))
    }

    fun trackUnfollowOrganizer(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(EventDetailActions.UnfollowOrganizer, eventId = eventId))
    }

    /**
     * The three repeating-event trackers differ only in action, and each carries just the event
     * id.
     */
    fun trackRepeatingEventMoreOptions(eventId: String) {
        analytics.trackEvent(
            EventDetailAnalyticsEvent(
                EventDetailActions.RepeatingEventMoreOptions,
                eventId = eventId
            )
        )
    }

    fun trackRepeatingEventConfirmation(eventId: String) {
        analytics.trackEvent(
            EventDetailAnalyticsEvent(
                EventDetailActions.RepeatingEventConfirmation,
                eventId = eventId
            )
        )
    }

    fun trackRepeatingInstancesCarousel(eventId: String) {
        analytics.trackEvent(
            EventDetailAnalyticsEvent(
                EventDetailActions.RepeatingEventInstancesCarousel,
                eventId = eventId
            )
        )
    }

    /**
     * A plain like carries only the event id, while the related-event like also gets a related
     * events bucket label.
     */
    fun trackLikeEvent(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(EventDetailActions.LikeEvent, eventId = eventId))
    }

    fun trackLikeRelatedEvent(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(EventDetailActions.LikeRelatedEvent, eventId = eventId))
    }

    fun trackLikeEventAttempt(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(EventDetailActions.LikeEventAttempt, eventId = eventId))
    }

    fun trackUnlikeEvent(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(EventDetailActions.UnlikeEvent, eventId = eventId))
    }

    fun trackUnlikeRelatedEvent(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(EventDetailActions.UnlikeRelatedEvent, eventId = eventId))
    }

    /**
     * numberOfFriends is passed through as is, including null.
     */
    fun trackMoreLikeThisEventClicked(eventId: String, numberOfFriends: Int?) {
        analytics.trackEvent(
            ViewRelatedEventAnalyticsEvent(
                eventId = eventId,
                numberOfFriendsGoing = numberOfFriends
            )
        )
    }

    /**
     * The fixed label ProtectedEvent tells this external-browser opening apart from others with
     * the same action; the event id is still attached.
     */
    fun trackOpenProtectedEvent(eventId: String) {
        analytics.trackEvent(
            EventDetailAnalyticsEvent(
                action = EventDetailActions.OpenExternalBrowser,
                label = "ProtectedEvent",
                eventId = eventId
            )
        )
    }

    /**
     * Inside EventDetailAnalyticsEvent, ContactOrganizerAttempt also picks up a screen param of
     * listing, so the params are eventId and screen.
     */
    fun trackContactOrganizerAttempt(eventId: String) {
        analytics.trackEvent(
            EventDetailAnalyticsEvent(
                action = EventDetailActions.ContactOrganizerAttempt,
                eventId = eventId
            )
        )
    }

    /**
     * anyFriendsGoing is sent only when known (null leaves the param out).
     */
    fun trackMoreLikeThisViewed(eventId: String, anyFriendsGoing: Boolean?) {
        analytics.trackEvent(
            ListingRelatedEventsViewEvent(
                eventId = eventId,
                anyFriendsGoing = anyFriendsGoing
            )
        )
    }

    fun trackReadMoreClicked(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(EventDetailActions.ReadMoreClicked, eventId = eventId))
    }

    fun trackReadLessClicked(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(EventDetailActions.ReadLessClicked, eventId = eventId))
    }

    fun trackSwipeRightEvent(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(EventDetailActions.HeroCarouselSwipeRight, eventId = eventId))
    }

    fun trackTriggersGallery(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(EventDetailActions.TriggersGallery, eventId = eventId))
    }

    /**
     * Both numbers are passed through unchanged; no conversion between seconds or percent happens
     * here.
     */
    fun trackListingClickPauseVideo(eventId: String, videoSecondsDuration: Int, percVideoPlayed: Int) {
        analytics.trackEvent(
            VideoListingEvent(
                eventId = eventId,
                videoDuration = videoSecondsDuration,
                videoPlayed = percVideoPlayed
            )
        )
    }

    fun trackListingClickUnmuteVideo(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(EventDetailActions.ListingClickUnmuteVideo, eventId = eventId))
    }

    /**
     * The expanded section's type becomes the label, so one action covers every section type.
     */
    fun trackGoodToKnowExpanded(eventId: String, type: String) {
        analytics.trackEvent(
            EventDetailAnalyticsEvent(
                EventDetailActions.GoodToKnowExpanded,
                eventId = eventId,
                label = type
            )
        )
    }

    fun trackGoodToKnowAllExpanded(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(EventDetailActions.GoodToKnowAllExpanded, eventId = eventId))
    }

    fun trackGoodToKnowOnView(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(EventDetailActions.GoodToKnowOnView, eventId = eventId))
    }

    fun trackGoodToKnowSwipeRight(eventId: String) {
        analytics.trackEvent(
            EventDetailAnalyticsEvent(
                action = EventDetailActions.GoodToKnowSwipeRight,
                eventId = eventId
            )
        )
    }

    fun trackListingAgendaViewFull(eventId: String) {
        analytics.trackEvent(
            EventDetailAnalyticsEvent(
                action = EventDetailActions.ListingAgendaViewFull,
                eventId = eventId
            )
        )
    }

    fun trackListingAgendaReadMore(eventId: String) {
        analytics.trackEvent(
            EventDetailAnalyticsEvent(
                action = EventDetailActions.ListingAgendaReadMore,
                eventId = eventId
            )
        )
    }

    fun trackListingAgendaDaySelector(eventId: String) {
        analytics.trackEvent(
            EventDetailAnalyticsEvent(
                action = EventDetailActions.ListingAgendaDaySelector,
                eventId = eventId
            )
        )
    }

    fun trackViewAllInPriceInfo(eventId: String) {
        analytics.trackEvent(
            EventDetailAnalyticsEvent(
                action = EventDetailActions.ViewAllInPriceInfo,
                eventId = eventId
            )
        )
    }

    /**
     * Unlike the other trackers, this one takes no event id, only the badge type.
     */
    fun trackVerifiedBadgeType(badgeType: String) {
        analytics.trackEvent(ListingsVerifiedBadgeTypeEvent(badgeType))
    }

    fun trackRelatedEventsSuccess(
        eventId: String,
        promotedCount: Int,
        regularCount: Int,
        totalCount: Int
    ) {
        // All counts are packed into one pipe-separated info string. For example, id 7 with 2
        // promoted, 5 regular and 7 total gives eventId=7|promoted=2|regular=5|total=7.
        develytics.trackEvent(
            Event.UseCase(
                name = "RelatedEventsSuccess",
                feature = Feature.Listings,
                info = "eventId=$eventId|promoted=$promotedCount|regular=$regularCount|total=$totalCount"
            )
        )
    }

    fun trackRelatedEventsError(eventId: String, failure: NetworkFailure) {
        // The failure's class simple name is used in both name and info, falling back to Unknown
        // when there is none, as with anonymous objects. For example, a failure class named
        // Timeout yields RelatedEvents_Timeout.
        develytics.trackError(
            DevelyticsError.Network(
                name = "RelatedEvents_${failure::class.simpleName ?: "Unknown"}",
                feature = Feature.Listings,
                info = "eventId=$eventId|failure=${failure::class.simpleName ?: "Unknown"}"
            )
        )
    }

    fun trackCheckoutUrlInvalid(
        eventId: String,
        ticketsUrl: String,
        hasSessions: Boolean,
        parent: String?
    ) {
        // The error name embeds the whole tickets URL, and info repeats it with the session flag
        // and parent; a null parent is written as the text null.
        develytics.trackError(
            DevelyticsError.InvalidResponse(
                name = "InvalidCheckoutUrl_$ticketsUrl",
                feature = Feature.Listings,
                info = "eventId=$eventId|hasSessions=$hasSessions|parent=$parent|url=$ticketsUrl"
            )
        )
    }
}
