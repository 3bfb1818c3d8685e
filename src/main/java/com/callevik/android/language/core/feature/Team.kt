/*
 * Sealed set of team singletons, each with a public display name such as "Community and Connect".
 * Feature stores one per feature in a private field as that feature's owner.
 */
package com.callevik.android.language.core.feature

/**
 * Known teams, each identified by its name.
 */
sealed class Team(val name: String) {
    data object Checkout : Team("Checkout")
    data object CommunityAndConnect : Team("Community and Connect")
    data object Guides : Team("Guides")
    data object Listings : Team("Listings")
    data object OrderChanges : Team("Order Changes")
    data object Organizer : Team("Organizer")
    data object Personalization : Team("Personalization")
    data object Platform : Team("Platform")
    data object Search : Team("Search")
    data object SocialGraph : Team("SocialGraph")
}
