package com.callevik.android.language.core.feature

import java.util.Locale

/**
 * Known features, each identified by its [name].
 */
sealed class Feature(
    val name: String
) {
    /**
     * Wraps any name that matches no known object, so the name here can be any string.
     */
    class Unclaimed(name: String) : Feature(name)
    object Analytics : Feature("Analytics")
    object Authentication : Feature("Authentication")
    object CertificateTransparency : Feature("CertificateTransparency")
    object CheckIn : Feature("CheckIn")
    object Checkout : Feature("Checkout")
    object CheckoutPreload : Feature("CheckoutPreload")
    object Date : Feature("Date")
    object Deeplink : Feature("Deeplink")
    /**
     * The name can differ from the object name, so lookups must use the name string, not the
     * identifier.
     */
    object DesignSystem : Feature("Design System")
    object Develytics : Feature("Develytics")
    object DeviceCheck : Feature("DeviceCheck")
    object Experiments : Feature("Experiments")
    object UiEventCard : Feature("UiEventCard")
    /**
     * The name "FF Discovery" shares nothing with the object name FeatureFlags.
     */
    object FeatureFlags : Feature("FF Discovery")
    object Feed : Feature("Feed")
    object Guides : Feature("Guides")
    object Legacy : Feature("Legacy")
    object Listings : Feature("Listings")
    object Location : Feature("Location")
    object MyTickets : Feature("MyTickets")
    object Networking : Feature("Networking")
    object NoInteraction : Feature("No Interaction")
    object NoS : Feature("NoS")
    /**
     * Onboarding is keyed by "Feed Onboarding", not "Onboarding"; the string "Onboarding" alone
     * maps to Unclaimed.
     */
    object Onboarding : Feature("Feed Onboarding")
    /**
     * "Organizer" here is the same text as Target.Organizer and Team.Organizer, but those are
     * separate types.
     */
    object Organizer : Feature("Organizer")
    object OrganizerAttendeeProfile : Feature("Organizer Attendee Profile")
    object Payment : Feature("Payment")
    object Permissions : Feature("Permissions")
    object Profile : Feature("Profile")
    object PushNotifications : Feature("Push Notifications")
    object Rebranding : Feature("Rebranding")
    object Saved : Feature("Saved")
    object Search : Feature("Search")
    object SeasonalBanner : Feature("Seasonal Banner")
    object SellTicket : Feature("Sell Tickets")
    object SocialGraph : Feature("Social Graph")
    object TapToPay : Feature("TapToPay")
    object ThirdPartyLibs : Feature("Third Party Libs")
    object TimeTracker : Feature("TimeTracker")
    object TimedEntry : Feature("Timed Entry")
    object WisePOS : Feature("WisePOS")
    /**
     * The slash stays in the key, so getFeatureKey gives "login/signup".
     */
    object LoginSignup : Feature("Login/Signup")
    object InternalDeeplink : Feature("Internal Deeplink")
    object ExternalDeeplink : Feature("External Deeplink")
    object OrderChanges : Feature("Order Changes")
    object AgeSignals : Feature("AgeSignals")
    object RatingsAndReviews : Feature("Ratings and Reviews")
}

/**
 * Utility function that captures a basic sense of what is the [Feature] reference for the given
 * string value.
 * If the feature matches one of the concretely defined types, that is the reference available, if
 * not, the feature is treated as opaque and thus [Feature.Unclaimed].
 */
public fun String.feature(): Feature =
    when (this) {
        // Matching is exact and case sensitive, so "analytics" falls through to Unclaimed.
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
        // OrderChanges is matched here and again further down; only the first branch can ever be
        // reached.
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
        Feature.OrderChanges.name -> Feature.OrderChanges
        Feature.AgeSignals.name -> Feature.AgeSignals
        // An object left out of this list is never returned, and its name maps to Unclaimed
        // instead.
        Feature.RatingsAndReviews.name -> Feature.RatingsAndReviews
        else -> Feature.Unclaimed(this)
    }

/**
 * Utility function that returns a lower case representation of the [Feature.name].
 */
public fun getFeatureKey(name: String): String =
    name
        .lowercase(Locale.getDefault())
        .replace(" ", "_")
