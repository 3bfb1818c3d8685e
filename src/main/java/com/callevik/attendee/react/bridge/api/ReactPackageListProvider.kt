/*
 * Receives every bridge package through the internal constructor and sorts it into read-only lists
 * built once, at construction. Each of the 23 packages lands in exactly one list, so adding a
 * package means adding both a constructor parameter and a list entry. The tickets and
 * development-tracking groups are private and reached only through functions, which return the
 * same list on every call.
 */
package com.callevik.attendee.react.bridge.api

import com.callevik.attendee.legacy.bridge.tickets.domain.AddToWalletBridgePackage
import com.callevik.attendee.react.bridge.ads.AdsEngagementClientPackage
import com.callevik.attendee.react.bridge.analytics.AnalyticsPackage
import com.callevik.attendee.react.bridge.auth.AuthenticationPackage
import com.callevik.attendee.react.bridge.developersettings.DeveloperSettingsPackage
import com.callevik.attendee.react.bridge.develytics.DevTrackerPackage
import com.callevik.attendee.react.bridge.environment.EnvironmentPackage
import com.callevik.attendee.react.bridge.featureflags.FeatureFlagsPackage
import com.callevik.attendee.react.bridge.bookmarks.EventBookmarksPackage
import com.callevik.attendee.react.bridge.bookmarks.FollowOrganizersBridgePackage
import com.callevik.attendee.react.bridge.inappannouncement.InAppAnnouncementPackage
import com.callevik.attendee.react.bridge.navigation.NativeNavigationBridgePackage
import com.callevik.attendee.react.bridge.notifications.NotificationPermissionPackage
import com.callevik.attendee.react.bridge.qualtrics.QualtricsPackage
import com.callevik.attendee.react.bridge.share.SharePackage
import com.callevik.attendee.react.bridge.social.SocialPackage
import com.callevik.attendee.react.bridge.statsig.StatsigClientPackage
import com.callevik.attendee.react.bridge.tickets.TicketsPackage
import com.callevik.attendee.react.bridge.user.UserLocationPackage
import com.callevik.attendee.react.bridge.user.UserProfilePackage
import com.callevik.attendee.react.bridge.user.badge.AccountBadgePackage
import com.callevik.attendee.react.bridge.video.VideoComponentPackage
import com.facebook.react.ReactPackage

/**
 * The app's own bridge packages, grouped as the React Native host adds them after the autolinked
 * ones: data and platform services, UI (views and screen-level services), domain features,
 * analytics, authentication, ads, tickets and development tracking.
 */
class ReactPackageListProvider internal constructor(
    apiClientPackage: ApiClientPackage,
    analyticsPackage: AnalyticsPackage,
    engagementRepositoryPackage: AdsEngagementClientPackage,
    developerSettingsPackage: DeveloperSettingsPackage,
    ticketsPackage: TicketsPackage,
    devTrackerPackage: DevTrackerPackage,
    environmentPackage: EnvironmentPackage,
    socialPackage: SocialPackage,
    featureFlagsPackage: FeatureFlagsPackage,
    notificationPermissionPackage: NotificationPermissionPackage,
    statsigClientPackage: StatsigClientPackage,
    videoComponentPackage: VideoComponentPackage,
    followOrganizersBridgePackage: FollowOrganizersBridgePackage,
    userProfilePackage: UserProfilePackage,
    sharePackage: SharePackage,
    qualtricsPackage: QualtricsPackage,
    authentication: AuthenticationPackage,
    bookmarksPackage: EventBookmarksPackage,
    nativeNavigationBridgePackage: NativeNavigationBridgePackage,
    userLocationPackage: UserLocationPackage,
    inAppAnnouncementPackage: InAppAnnouncementPackage,
    addToWalletPackage: AddToWalletBridgePackage,
    accountBadgePackage: AccountBadgePackage,
) {
    /**
     * List order is the order written here, and that is the order anything iterating the list
     * sees.
     */
    val dataPackages: List<ReactPackage> = listOf(
        apiClientPackage,
        userProfilePackage,
        accountBadgePackage,
        userLocationPackage,
        environmentPackage,
        featureFlagsPackage,
        statsigClientPackage,
        developerSettingsPackage,
    )

    val UIPackages: List<ReactPackage> = listOf(
        videoComponentPackage,
        sharePackage,
        nativeNavigationBridgePackage,
        inAppAnnouncementPackage,
        notificationPermissionPackage,
        qualtricsPackage,
    )

    val domainPackages: List<ReactPackage> = listOf(
        socialPackage,
        bookmarksPackage,
        followOrganizersBridgePackage,
    )

    /**
     * In property initializers the constructor parameter shadows this property of the same name,
     * so listOf(analyticsPackage) wraps the single AnalyticsPackage passed in, not this list.
     */
    val analyticsPackage: List<ReactPackage> = listOf(analyticsPackage)

    /**
     * Wraps the parameter named authentication; only the property carries the Package name.
     */
    val authenticationPackage: List<ReactPackage> = listOf(authentication)

    /**
     * Holds the AdsEngagementClientPackage that arrives under the engagementRepositoryPackage
     * parameter.
     */
    val adsPackages: List<ReactPackage> = listOf(engagementRepositoryPackage)

    /**
     * The add-to-wallet package travels in the same group as the tickets package, and
     * ticketsPackages() is the only way to read it.
     */
    private val tickets: List<ReactPackage> = listOf(ticketsPackage, addToWalletPackage)

    private val devTracker: List<ReactPackage> = listOf(devTrackerPackage)

    /**
     * Returns the list built at construction, the same instance on every call.
     */
    fun ticketsPackages(): List<ReactPackage> = tickets

    fun devTrackerPackages(): List<ReactPackage> = devTracker
}
