/*
 * Catalogues features as a sealed set of singletons, each pairing a display name with an owning
 * Team and a Target, plus an Unclaimed case that wraps any other name. The display name drives
 * everything else. At construction getFeatureKey turns it into a lowercase, underscore-separated
 * key, and String.feature() maps a name back to its singleton by exact comparison against each
 * name in turn. Adding a feature therefore takes two steps: a new object here and a matching
 * branch in feature(). Without the branch, its name resolves to Unclaimed.
 */
package com.callevik.android.language.core.feature

import java.util.Locale

/**
 * The private constructor confines instances to the subclasses nested in this body, so the set of
 * features is closed apart from Unclaimed, which accepts any name.
 */
sealed class Feature private constructor(
    val name: String,
    private val team: Team,
    val target: Target
) {
    private val key: String = name.getFeatureKey()

    /**
     * The display string is what feature() matches and what the key comes from. It need not equal
     * the object name, so look it up here rather than assuming.
     */
    data object AbandonCart : Feature("Abandon Cart", Team.Platform, Target.Attendee)

    data object AgeSignals : Feature("Age Signals", Team.Platform, Target.Attendee)

    data object Analytics : Feature("Analytics", Team.Platform, Target.Both)

    data object AppCompliance : Feature("App Compliance", Team.Platform, Target.Attendee)

    /**
     * No space in the name, so the key is "apprating", not "app_rating".
     */
    data object AppRating : Feature("AppRating", Team.Platform, Target.Attendee)

    data object Authentication : Feature("Authentication", Team.Platform, Target.Both)

    data object Bookmarks : Feature("Bookmarks", Team.Platform, Target.Attendee)

    data object CertificateTransparency :
        Feature("Certificate Transparency", Team.Platform, Target.Both)

    /**
     * The name carries a Handler suffix that the object name drops, so
     * "ExternalDeeplinkHandler".feature() resolves here and "ExternalDeeplink".feature() does not.
     */
    data object ExternalDeeplink :
        Feature("ExternalDeeplinkHandler", Team.Platform, Target.Attendee)

    data object CheckIn : Feature("CheckIn", Team.Organizer, Target.Organizer)

    data object Checkout : Feature("Checkout", Team.Checkout, Target.Attendee)

    data object CheckoutPreload : Feature("CheckoutPreload", Team.Checkout, Target.Attendee)

    data object CollectionDetails :
        Feature("Collection Details", Team.CommunityAndConnect, Target.Attendee)

    /**
     * The display name is "User Location", so the key is "user_location" and "Location".feature()
     * yields Unclaimed.
     */
    data object Location : Feature("User Location", Team.Platform, Target.Both)

    data object Date : Feature("Date", Team.Platform, Target.Both)

    data object Deeplink : Feature("Deeplink", Team.Platform, Target.Attendee)

    data object DesignSystem : Feature("Design System", Team.Platform, Target.Both)

    data object Develytics : Feature("Develytics", Team.Platform, Target.Attendee)

    data object DeviceCheck : Feature("Device Check", Team.Platform, Target.Attendee)

    data object Experiments : Feature("Experiments", Team.Platform, Target.Both)

    data object FeatureFlags : Feature("Feature Flags", Team.Platform, Target.Both)

    data object Feed : Feature("Feed", Team.Personalization, Target.Attendee)

    data object Guides : Feature("Guides", Team.Guides, Target.Attendee)

    data object InternalDeeplink :
        Feature("InternalDeeplinkHandler", Team.Platform, Target.Attendee)

    data object Legacy : Feature("Legacy", Team.Platform, Target.Both)

    data object Listings : Feature("Listings", Team.Listings, Target.Attendee)

    data object LoginSignup : Feature("LoginSignup", Team.Platform, Target.Attendee)

    data object MyTickets : Feature("MyTickets", Team.Platform, Target.Attendee)

    /**
     * Matched as "Network", so the string "Networking" resolves to Unclaimed("Networking").
     */
    data object Networking : Feature("Network", Team.Platform, Target.Both)

    data object NoInteraction : Feature("NoInteraction", Team.Platform, Target.Attendee)

    /**
     * The upper-case name "NOS" gives the key "nos", but feature() needs the exact capitals.
     */
    data object NoS : Feature("NOS", Team.Organizer, Target.Attendee)

    data object Onboarding : Feature("Onboarding", Team.Platform, Target.Attendee)

    /**
     * Name and key ("ticket_changes") follow the display string, not the object or team name.
     */
    data object OrderChanges : Feature("Ticket Changes", Team.OrderChanges, Target.Attendee)

    data object Organizer : Feature("Organizer", Team.Organizer, Target.Organizer)

    data object OrganizerAttendeeProfile :
        Feature("Organizer Profile", Team.CommunityAndConnect, Target.Attendee)

    data object Payment : Feature("Payment", Team.Organizer, Target.Organizer)

    data object Permissions : Feature("Permissions", Team.Platform, Target.Both)

    data object Profile : Feature("Profile", Team.Platform, Target.Both)

    data object PushNotifications :
        Feature("Push Notifications", Team.Platform, Target.Attendee)

    data object RatingsAndReviews :
        Feature("Ratings and Reviews", Team.Platform, Target.Attendee)

    /**
     * The only all-lowercase name; since matching is case-sensitive, "Rebranding".feature() gives
     * Unclaimed.
     */
    data object Rebranding : Feature("rebranding", Team.Platform, Target.Attendee)

    data object RemoteConfig : Feature("Remote Config", Team.Platform, Target.Attendee)

    data object Saved : Feature("Saved", Team.Guides, Target.Attendee)

    data object Search : Feature("Search", Team.Search, Target.Attendee)

    data object SeasonalBanner : Feature("Seasonal Banner", Team.Platform, Target.Attendee)

    data object SellTicket : Feature("SellTicket", Team.Organizer, Target.Organizer)

    data object SocialGraph : Feature("SocialGraph", Team.SocialGraph, Target.Attendee)

    data object Startup : Feature("Startup", Team.Platform, Target.Both)

    data object ThirdPartyLibs : Feature("Third Party Libs", Team.Platform, Target.Both)

    data object TimeTracker : Feature("Time Tracker", Team.Platform, Target.Both)

    data object TimedEntry : Feature("Timed Entry", Team.Organizer, Target.Organizer)

    /**
     * The name "ListEventCardView" yields the key "listeventcardview"; compare UiFullEventCard,
     * whose name is just "EventCard".
     */
    data object UiEventCard : Feature("ListEventCardView", Team.Platform, Target.Both)

    data object UiFullEventCard : Feature("EventCard", Team.Platform, Target.Both)

    /**
     * Data class, so two Unclaimed values are equal exactly when their names match, and the
     * default name makes Unclaimed() equal to "Unclaimed".feature(). Building it directly with a
     * known name such as "Search" still gives Unclaimed, not Search, because only feature() maps
     * names to singletons.
     */
    data class Unclaimed(
        private val unknownName: String = "Unclaimed"
    ) : Feature(unknownName, Team.Platform, Target.Attendee)

    data object WisePOS : Feature("WisePOS", Team.Organizer, Target.Organizer)

    /**
     * Spaces become underscores in the key, giving "tap_to_pay".
     */
    data object TapToPay : Feature("Tap to Pay", Team.Organizer, Target.Attendee)
}

/**
 * Utility function that captures a basic sense of what is the [Feature] reference for the given
 * string value.
 * If the feature matches one of the concretely defined types, that is the reference available, if
 * not, the feature is treated as opaque and thus [Feature.Unclaimed].
 */
public fun String.feature(): Feature =
    when (this) {
        // Branches are checked top to bottom with equals, so matching is exact and case-sensitive:
        // "Search" returns Search, while "search" or " Search" fall through. Every object declared
        // above has its own branch and all names are distinct, so obj.name.feature() returns obj
        // for each of them.
        Feature.Analytics.name -> Feature.Analytics
        Feature.Authentication.name -> Feature.Authentication
        Feature.CertificateTransparency.name -> Feature.CertificateTransparency
        Feature.CheckIn.name -> Feature.CheckIn
        Feature.Checkout.name -> Feature.Checkout
        Feature.CheckoutPreload.name -> Feature.CheckoutPreload
        Feature.Date.name -> Feature.Date
        Feature.Deeplink.name -> Feature.Deeplink
        Feature.DesignSystem.name -> Feature.DesignSystem
        Feature.Develytics.name -> Feature.Develytics
        Feature.DeviceCheck.name -> Feature.DeviceCheck
        Feature.Experiments.name -> Feature.Experiments
        Feature.UiEventCard.name -> Feature.UiEventCard
        Feature.FeatureFlags.name -> Feature.FeatureFlags
        Feature.Feed.name -> Feature.Feed
        Feature.Guides.name -> Feature.Guides
        Feature.Legacy.name -> Feature.Legacy
        Feature.Listings.name -> Feature.Listings
        Feature.Location.name -> Feature.Location
        Feature.MyTickets.name -> Feature.MyTickets
        Feature.Networking.name -> Feature.Networking
        Feature.NoInteraction.name -> Feature.NoInteraction
        Feature.NoS.name -> Feature.NoS
        Feature.Onboarding.name -> Feature.Onboarding
        Feature.OrderChanges.name -> Feature.OrderChanges
        Feature.Organizer.name -> Feature.Organizer
        Feature.OrganizerAttendeeProfile.name -> Feature.OrganizerAttendeeProfile
        Feature.Payment.name -> Feature.Payment
        Feature.Permissions.name -> Feature.Permissions
        Feature.Profile.name -> Feature.Profile
        Feature.PushNotifications.name -> Feature.PushNotifications
        Feature.Rebranding.name -> Feature.Rebranding
        Feature.Saved.name -> Feature.Saved
        Feature.Search.name -> Feature.Search
        Feature.SeasonalBanner.name -> Feature.SeasonalBanner
        Feature.SellTicket.name -> Feature.SellTicket
        Feature.SocialGraph.name -> Feature.SocialGraph
        Feature.TapToPay.name -> Feature.TapToPay
        Feature.ThirdPartyLibs.name -> Feature.ThirdPartyLibs
        Feature.TimeTracker.name -> Feature.TimeTracker
        Feature.TimedEntry.name -> Feature.TimedEntry
        Feature.WisePOS.name -> Feature.WisePOS
        Feature.LoginSignup.name -> Feature.LoginSignup
        Feature.InternalDeeplink.name -> Feature.InternalDeeplink
        Feature.ExternalDeeplink.name -> Feature.ExternalDeeplink
        Feature.AgeSignals.name -> Feature.AgeSignals
        Feature.RatingsAndReviews.name -> Feature.RatingsAndReviews
        Feature.AbandonCart.name -> Feature.AbandonCart
        Feature.AppCompliance.name -> Feature.AppCompliance
        Feature.AppRating.name -> Feature.AppRating
        Feature.Bookmarks.name -> Feature.Bookmarks
        Feature.CollectionDetails.name -> Feature.CollectionDetails
        Feature.RemoteConfig.name -> Feature.RemoteConfig
        Feature.Startup.name -> Feature.Startup
        // Any string not matched above reaches the else and comes back as Unclaimed holding that
        // exact string, so unknown names keep their text.
        Feature.UiFullEventCard.name -> Feature.UiFullEventCard
        else -> Feature.Unclaimed(this)
    }

/**
 * Utility function that returns a lower case representation of the [Feature.name].
 */
public fun String.getFeatureKey(): String =
    this
        .lowercase(Locale.getDefault())
        .replace(" ", "_")
