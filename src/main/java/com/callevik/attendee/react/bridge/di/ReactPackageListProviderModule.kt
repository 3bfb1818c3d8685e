/*
 * Gathers every React Native bridge package the app exposes into one ReactPackageListProvider.
 * Hilt gets each package from its own binding, such as an @Inject constructor or the
 * ApiClientPackage provider in ReactNativeApiBridgeModule. It then passes all of them to the
 * provider's constructor by name. Adding a bridge takes three matching edits: a binding for the
 * package, a parameter here and the named constructor argument.
 */
package com.callevik.attendee.react.bridge.di

import com.callevik.attendee.legacy.bridge.tickets.domain.AddToWalletBridgePackage
import com.callevik.attendee.react.bridge.ads.AdsEngagementClientPackage
import com.callevik.attendee.react.bridge.analytics.AnalyticsPackage
import com.callevik.attendee.react.bridge.api.ApiClientPackage
import com.callevik.attendee.react.bridge.api.ReactPackageListProvider
import com.callevik.attendee.react.bridge.auth.AuthenticationPackage
import com.callevik.attendee.react.bridge.bookmarks.EventBookmarksPackage
import com.callevik.attendee.react.bridge.bookmarks.FollowOrganizersBridgePackage
import com.callevik.attendee.react.bridge.developersettings.DeveloperSettingsPackage
import com.callevik.attendee.react.bridge.develytics.DevTrackerPackage
import com.callevik.attendee.react.bridge.environment.EnvironmentPackage
import com.callevik.attendee.react.bridge.featureflags.FeatureFlagsPackage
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
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Being internal limits this class to its own Kotlin module, but Hilt still installs it in the
 * app's singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
internal class ReactPackageListProviderModule {

    /**
     * Takes the 23 packages as parameters so that Hilt supplies them, and a missing binding for
     * any one of these types fails the build during graph validation rather than at run time. The
     * method has no scope annotation, so Hilt calls it again for each place that injects
     * ReactPackageListProvider, though the packages it receives may be shared. The arguments are
     * passed by name, so it does not matter that environmentPackage sits in a different place here
     * than in the parameter list.
     */
    @Provides
    fun provideReactPackageList(
        apiClientPackage: ApiClientPackage,
        bookmarksPackage: EventBookmarksPackage,
        addToWalletPackage: AddToWalletBridgePackage,
        analyticsPackage: AnalyticsPackage,
        authentication: AuthenticationPackage,
        nativeNavigationBridgePackage: NativeNavigationBridgePackage,
        userLocationPackage: UserLocationPackage,
        userProfilePackage: UserProfilePackage,
        engagementRepositoryPackage: AdsEngagementClientPackage,
        developerSettingsPackage: DeveloperSettingsPackage,
        ticketsPackage: TicketsPackage,
        devTrackerPackage: DevTrackerPackage,
        accountBadgePackage: AccountBadgePackage,
        environmentPackage: EnvironmentPackage,
        socialPackage: SocialPackage,
        sharePackage: SharePackage,
        qualtricsPackage: QualtricsPackage,
        featureFlagsPackage: FeatureFlagsPackage,
        inAppAnnouncementPackage: InAppAnnouncementPackage,
        notificationPermissionPackage: NotificationPermissionPackage,
        statsigClientPackage: StatsigClientPackage,
        videoComponentPackage: VideoComponentPackage,
        followOrganizersBridgePackage: FollowOrganizersBridgePackage
    ) = ReactPackageListProvider(
        apiClientPackage = apiClientPackage,
        bookmarksPackage = bookmarksPackage,
        addToWalletPackage = addToWalletPackage,
        analyticsPackage = analyticsPackage,
        authentication = authentication,
        nativeNavigationBridgePackage = nativeNavigationBridgePackage,
        userLocationPackage = userLocationPackage,
        userProfilePackage = userProfilePackage,
        engagementRepositoryPackage = engagementRepositoryPackage,
        developerSettingsPackage = developerSettingsPackage,
        ticketsPackage = ticketsPackage,
        devTrackerPackage = devTrackerPackage,
        accountBadgePackage = accountBadgePackage,
        socialPackage = socialPackage,
        sharePackage = sharePackage,
        environmentPackage = environmentPackage,
        qualtricsPackage = qualtricsPackage,
        featureFlagsPackage = featureFlagsPackage,
        inAppAnnouncementPackage = inAppAnnouncementPackage,
        notificationPermissionPackage = notificationPermissionPackage,
        statsigClientPackage = statsigClientPackage,
        videoComponentPackage = videoComponentPackage,
        followOrganizersBridgePackage = followOrganizersBridgePackage,
    )
}
