/*
 * Defines the fixed set of user actions the event details screen reports to analytics, each a
 * singleton carrying the name string it is logged under. EventDetailsAnalyticsEvent and
 * HeroCarouselReceivedEvent take one of these as their action.
 */
package com.callevik.android.features.eventdetails.analytics

import com.callevik.android.analytics.Analytics

/**
 * Sealed, so every action is one of the objects below; the constructor's name argument becomes the
 * name that Analytics.Event.Action requires.
 */
sealed class EventDetailsActions(override val name: String) :
    Analytics.Event.Action {
    object Back : EventDetailsActions("Back")
    object CheckoutStart : EventDetailsActions("CheckoutStart")
    object ContactOrganizerAttempt : EventDetailsActions("ContactOrganizerAttempt")
    object Loaded : EventDetailsActions("Loaded")
    object HeroCarouselContentReceived : EventDetailsActions("HeroCarouselContentReceived")
    object HeroCarouselSwipeRight : EventDetailsActions("HeroCarouselSwipeRight")
    object HeroCarouselSwipeLeft : EventDetailsActions("HeroCarouselSwipeLeft")
    object OpenExternalBrowser : EventDetailsActions("OpenExternalBrowser")
    object OpenRatingSummaryAttempt : EventDetailsActions("OpenRatingSummaryAttempt")
    object OrganizerTagClicked : EventDetailsActions("OrganizerTagClicked")
    object RepeatingDateSelect : EventDetailsActions("RepeatingDateSelect")
    object Share : EventDetailsActions("Share")
    object ViewDigitalLinksPage : EventDetailsActions("ViewDigitalLinksPage")
    object FollowOrganizer : EventDetailsActions("FollowOrganizer")
    object FollowOrganizerAttempt : EventDetailsActions("FollowOrganizerAttempt")
    object UnfollowOrganizer : EventDetailsActions("UnfollowOrganizer")
    object LikeEvent : EventDetailsActions("LikeEvent")
    object LikeEventAttempt : EventDetailsActions("LikeEventAttempt")
    object UnlikeEvent : EventDetailsActions("UnlikeEvent")
    /**
     * Logged as TagsClicked, not TagClicked, so reports must filter on that string.
     */
    object TagClicked : EventDetailsActions("TagsClicked")
}
