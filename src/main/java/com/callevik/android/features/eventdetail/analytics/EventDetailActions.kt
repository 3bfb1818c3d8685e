/*
 * Lists the analytics action names for the event detail screen and its related events section as a
 * sealed class of singleton objects. Each object passes the string it reports to the constructor,
 * which is how it fills the name required by Analytics.Event.Action.
 */
package com.callevik.android.features.eventdetail.analytics

import com.callevik.android.analytics.Analytics

/**
 * Because the class is sealed, every action is known at compile time, so a when over these actions
 * can be exhaustive. The constructor string, not the Kotlin object name, is the value sent to
 * analytics.
 */
sealed class EventDetailActions(override val name: String) : Analytics.Event.Action {
    /**
     * Event Details Actions
     */
    object Back : EventDetailActions("Back")
    object CheckoutStart : EventDetailActions("CheckoutStart")
    object ContactOrganizerAttempt : EventDetailActions("ContactOrganizerAttempt")
    object Loaded : EventDetailActions("Loaded")
    object HeroCarouselContentReceived : EventDetailActions("HeroCarouselContentReceived")
    object HeroCarouselSwipeRight : EventDetailActions("HeroCarouselSwipeRight")
    object HeroCarouselSwipeLeft : EventDetailActions("HeroCarouselSwipeLeft")
    object OpenExternalBrowser : EventDetailActions("OpenExternalBrowser")
    object OpenRatingSummaryAttempt : EventDetailActions("OpenRatingSummaryAttempt")
    object OrganizerTagClicked : EventDetailActions("OrganizerTagClicked")
    object RepeatingDateSelect : EventDetailActions("RepeatingDateSelect")
    object Share : EventDetailActions("Share")
    object ViewDigitalLinksPage : EventDetailActions("ViewDigitalLinksPage")
    object FollowOrganizer : EventDetailActions("FollowOrganizer")
    object FollowOrganizerAttempt : EventDetailActions("FollowOrganizerAttempt")
    object UnfollowOrganizer : EventDetailActions("UnfollowOrganizer")
    object LikeEvent : EventDetailActions("LikeEvent")
    object LikeEventAttempt : EventDetailActions("LikeEventAttempt")
    object UnlikeEvent : EventDetailActions("UnlikeEvent")
    /**
     * The reported string is "TagsClicked", which differs from the object name, so renaming the
     * object alone leaves the sent value unchanged.
     */
    object TagClicked : EventDetailActions("TagsClicked")

    /**
     * Related Events Actions
     */
    object ViewEvent : EventDetailActions("ViewEvent")
    /**
     * Like ViewEvent, this action belongs to the related events section rather than the main
     * detail actions.
     */
    object ListingRelatedEventsView : EventDetailActions("ListingRelatedEventsView")
}
