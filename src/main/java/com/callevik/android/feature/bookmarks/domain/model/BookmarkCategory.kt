/*
 * Names the screens a bookmark action can come from, as Analytics.Category values split into event
 * and organizer branches. Each data object passes its string up through the name constructor
 * parameter, which overrides the category's name.
 */
package com.callevik.android.feature.bookmarks.domain.model

import com.callevik.android.analytics.Analytics

@Suppress("ClassName")
sealed class BookmarkCategory(override val name: String) : Analytics.Category {

    sealed class Event(override val name: String) : BookmarkCategory(name = name) {
        data object TrueFeed : Event("home-feed")

        data object Listing : Event("listing")
    }

    sealed class Organizer(override val name: String) : BookmarkCategory(name = name) {
        /**
         * Event.TrueFeed and Organizer.TrueFeed share the string "home-feed", so the name alone
         * does not tell the two branches apart.
         */
        data object TrueFeed : Organizer("home-feed")
        data object Onboarding : Organizer("onboarding")
        data object UserProfile : Organizer("user_profile")
        data object CollectionDetails : Organizer("creator-collection")
        data object ListingPanel : Organizer("listing-organizer-panel")
        data object ListingCompact : Organizer("listing-hero-content")
        data object TicketDetails : Organizer("ticket-details")
        data object OrderConfirmation : Organizer("checkout")
        data object OrganizerProfile : Organizer("org-profile")
        data object FollowReminder : Organizer("follow-reminder")
    }
}
