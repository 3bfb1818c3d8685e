package com.callevik.attendee.react.bridge.di;

import com.callevik.attendee.legacy.bridge.tickets.domain.AddToWalletBridgePackage;
import com.callevik.attendee.react.bridge.ads.AdsEngagementClientPackage;
import com.callevik.attendee.react.bridge.analytics.AnalyticsPackage;
import com.callevik.attendee.react.bridge.api.ApiClientPackage;
import com.callevik.attendee.react.bridge.api.ReactPackageListProvider;
import com.callevik.attendee.react.bridge.auth.AuthenticationPackage;
import com.callevik.attendee.react.bridge.bookmarks.EventBookmarksPackage;
import com.callevik.attendee.react.bridge.bookmarks.FollowOrganizersBridgePackage;
import com.callevik.attendee.react.bridge.developersettings.DeveloperSettingsPackage;
import com.callevik.attendee.react.bridge.develytics.DevTrackerPackage;
import com.callevik.attendee.react.bridge.environment.EnvironmentPackage;
import com.callevik.attendee.react.bridge.featureflags.FeatureFlagsPackage;
import com.callevik.attendee.react.bridge.inappannouncement.InAppAnnouncementPackage;
import com.callevik.attendee.react.bridge.navigation.NativeNavigationBridgePackage;
import com.callevik.attendee.react.bridge.notifications.NotificationPermissionPackage;
import com.callevik.attendee.react.bridge.qualtrics.QualtricsPackage;
import com.callevik.attendee.react.bridge.share.SharePackage;
import com.callevik.attendee.react.bridge.social.SocialPackage;
import com.callevik.attendee.react.bridge.statsig.StatsigClientPackage;
import com.callevik.attendee.react.bridge.tickets.TicketsPackage;
import com.callevik.attendee.react.bridge.user.UserLocationPackage;
import com.callevik.attendee.react.bridge.user.UserProfilePackage;
import com.callevik.attendee.react.bridge.user.badge.AccountBadgePackage;
import com.callevik.attendee.react.bridge.video.VideoComponentPackage;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Gathers every bridge package into one ReactPackageListProvider, and a null result fails at once.
 */
public final class ReactPackageListProviderModule_ProvideReactPackageListFactory implements Provider {
  /**
   * The parameter order must match the module method's signature exactly. Several arguments share
   * a supertype, so a swapped order could still compile and wire the wrong package.
   */
  public static ReactPackageListProvider provideReactPackageList(
      ReactPackageListProviderModule instance, ApiClientPackage apiClientPackage,
      EventBookmarksPackage bookmarksPackage, AddToWalletBridgePackage addToWalletPackage,
      AnalyticsPackage analyticsPackage, AuthenticationPackage authentication,
      NativeNavigationBridgePackage nativeNavigationBridgePackage, UserLocationPackage userLocationPackage,
      UserProfilePackage userProfilePackage, AdsEngagementClientPackage engagementRepositoryPackage,
      DeveloperSettingsPackage developerSettingsPackage, TicketsPackage ticketsPackage,
      DevTrackerPackage devTrackerPackage, AccountBadgePackage accountBadgePackage,
      EnvironmentPackage environmentPackage, SocialPackage socialPackage, SharePackage sharePackage,
      QualtricsPackage qualtricsPackage, FeatureFlagsPackage featureFlagsPackage,
      InAppAnnouncementPackage inAppAnnouncementPackage,
      NotificationPermissionPackage notificationPermissionPackage,
      StatsigClientPackage statsigClientPackage, VideoComponentPackage videoComponentPackage,
      FollowOrganizersBridgePackage followOrganizersBridgePackage) {
    // Arguments are forwarded positionally, in declaration order. Adding a package means editing
    // the module signature, this parameter list and this call together, since no null or duplicate
    // check covers the individual packages.
    return Preconditions.checkNotNullFromProvides(instance.provideReactPackageList(apiClientPackage, bookmarksPackage, addToWalletPackage, analyticsPackage, authentication, nativeNavigationBridgePackage, userLocationPackage, userProfilePackage, engagementRepositoryPackage, developerSettingsPackage, ticketsPackage, devTrackerPackage, accountBadgePackage, environmentPackage, socialPackage, sharePackage, qualtricsPackage, featureFlagsPackage, inAppAnnouncementPackage, notificationPermissionPackage, statsigClientPackage, videoComponentPackage, followOrganizersBridgePackage));
  }
}
