/*
 * Assembles a ReactPackageListProvider from 23 bridge package instances by passing them to
 * ReactPackageListProviderModule. The constructor only stores one provider per package, and
 * nothing is resolved until get runs. get pulls every package from its provider in declaration
 * order and forwards them, with the module, to the static provideReactPackageList. That method
 * calls the module once and throws NullPointerException on a null result. Each get repeats the
 * whole sequence, so any sharing of packages between calls comes from the individual providers,
 * not from this class.
 */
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
 * Holds the module plus one provider per package. The module supplies the list-building logic, and
 * this class only wires the inputs to it.
 */
public final class ReactPackageListProviderModule_ProvideReactPackageListFactory implements Provider {
  /**
   * The module whose provideReactPackageList builds the result. It is held for the factory's
   * lifetime and called on every get.
   */
  private final ReactPackageListProviderModule module;

  /**
   * The package providers follow. Their order matches the constructor parameters, the get call and
   * the module call, and all four must be kept aligned.
   */
  private final Provider<ApiClientPackage> apiClientPackageProvider;

  /**
   * The field name says bookmarks but it supplies EventBookmarksPackage, so search by type rather
   * than by name when tracing it.
   */
  private final Provider<EventBookmarksPackage> bookmarksPackageProvider;

  /**
   * AddToWalletBridgePackage is the only package here imported from the legacy tickets package
   * rather than from the react bridge packages.
   */
  private final Provider<AddToWalletBridgePackage> addToWalletPackageProvider;

  private final Provider<AnalyticsPackage> analyticsPackageProvider;

  /**
   * Holds AuthenticationPackage, although its name lacks the Package suffix that its neighbours
   * use.
   */
  private final Provider<AuthenticationPackage> authenticationProvider;

  private final Provider<NativeNavigationBridgePackage> nativeNavigationBridgePackageProvider;

  private final Provider<UserLocationPackage> userLocationPackageProvider;

  private final Provider<UserProfilePackage> userProfilePackageProvider;

  /**
   * Supplies AdsEngagementClientPackage despite the engagementRepository name. The matching
   * parameter of the module method uses the same name.
   */
  private final Provider<AdsEngagementClientPackage> engagementRepositoryPackageProvider;

  private final Provider<DeveloperSettingsPackage> developerSettingsPackageProvider;

  private final Provider<TicketsPackage> ticketsPackageProvider;

  private final Provider<DevTrackerPackage> devTrackerPackageProvider;

  private final Provider<AccountBadgePackage> accountBadgePackageProvider;

  private final Provider<EnvironmentPackage> environmentPackageProvider;

  private final Provider<SocialPackage> socialPackageProvider;

  private final Provider<SharePackage> sharePackageProvider;

  private final Provider<QualtricsPackage> qualtricsPackageProvider;

  private final Provider<FeatureFlagsPackage> featureFlagsPackageProvider;

  private final Provider<InAppAnnouncementPackage> inAppAnnouncementPackageProvider;

  private final Provider<NotificationPermissionPackage> notificationPermissionPackageProvider;

  private final Provider<StatsigClientPackage> statsigClientPackageProvider;

  private final Provider<VideoComponentPackage> videoComponentPackageProvider;

  /**
   * Last in the sequence, so get resolves it after every other package. If anything earlier in the
   * list fails, it is never requested.
   */
  private final Provider<FollowOrganizersBridgePackage> followOrganizersBridgePackageProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory builds no package.
   * Any error from building a package surfaces on get.
   */
  public ReactPackageListProviderModule_ProvideReactPackageListFactory(ReactPackageListProviderModule module,
      Provider<ApiClientPackage> apiClientPackageProvider,
      Provider<EventBookmarksPackage> bookmarksPackageProvider,
      Provider<AddToWalletBridgePackage> addToWalletPackageProvider,
      Provider<AnalyticsPackage> analyticsPackageProvider,
      Provider<AuthenticationPackage> authenticationProvider,
      Provider<NativeNavigationBridgePackage> nativeNavigationBridgePackageProvider,
      Provider<UserLocationPackage> userLocationPackageProvider,
      Provider<UserProfilePackage> userProfilePackageProvider,
      Provider<AdsEngagementClientPackage> engagementRepositoryPackageProvider,
      Provider<DeveloperSettingsPackage> developerSettingsPackageProvider,
      Provider<TicketsPackage> ticketsPackageProvider,
      Provider<DevTrackerPackage> devTrackerPackageProvider,
      Provider<AccountBadgePackage> accountBadgePackageProvider,
      Provider<EnvironmentPackage> environmentPackageProvider,
      Provider<SocialPackage> socialPackageProvider,
      Provider<SharePackage> sharePackageProvider,
      Provider<QualtricsPackage> qualtricsPackageProvider,
      Provider<FeatureFlagsPackage> featureFlagsPackageProvider,
      Provider<InAppAnnouncementPackage> inAppAnnouncementPackageProvider,
      Provider<NotificationPermissionPackage> notificationPermissionPackageProvider,
      Provider<StatsigClientPackage> statsigClientPackageProvider,
      Provider<VideoComponentPackage> videoComponentPackageProvider,
      Provider<FollowOrganizersBridgePackage> followOrganizersBridgePackageProvider) {
    // These assignments mirror the parameter list one to one. A new package needs a field, a
    // parameter and an assignment here, each in the same relative position.
    this.module = module;
    this.apiClientPackageProvider = apiClientPackageProvider;
    this.bookmarksPackageProvider = bookmarksPackageProvider;
    this.addToWalletPackageProvider = addToWalletPackageProvider;
    this.analyticsPackageProvider = analyticsPackageProvider;
    this.authenticationProvider = authenticationProvider;
    this.nativeNavigationBridgePackageProvider = nativeNavigationBridgePackageProvider;
    this.userLocationPackageProvider = userLocationPackageProvider;
    this.userProfilePackageProvider = userProfilePackageProvider;
    this.engagementRepositoryPackageProvider = engagementRepositoryPackageProvider;
    this.developerSettingsPackageProvider = developerSettingsPackageProvider;
    this.ticketsPackageProvider = ticketsPackageProvider;
    this.devTrackerPackageProvider = devTrackerPackageProvider;
    this.accountBadgePackageProvider = accountBadgePackageProvider;
    this.environmentPackageProvider = environmentPackageProvider;
    this.socialPackageProvider = socialPackageProvider;
    this.sharePackageProvider = sharePackageProvider;
    this.qualtricsPackageProvider = qualtricsPackageProvider;
    this.featureFlagsPackageProvider = featureFlagsPackageProvider;
    this.inAppAnnouncementPackageProvider = inAppAnnouncementPackageProvider;
    this.notificationPermissionPackageProvider = notificationPermissionPackageProvider;
    this.statsigClientPackageProvider = statsigClientPackageProvider;
    this.videoComponentPackageProvider = videoComponentPackageProvider;
    this.followOrganizersBridgePackageProvider = followOrganizersBridgePackageProvider;
  }

  /**
   * Returns a freshly assembled list provider each time, because no result is cached here.
   */
  @Override
  public ReactPackageListProvider get() {
    // Java evaluates these arguments left to right, so the 23 packages are created in this order,
    // apiClient first and followOrganizers last. For example, if the tickets provider (eleventh)
    // throws, the twelve providers after it are never asked and the module is not called.
    return provideReactPackageList(module,
        apiClientPackageProvider.get(),
        bookmarksPackageProvider.get(),
        addToWalletPackageProvider.get(),
        analyticsPackageProvider.get(),
        authenticationProvider.get(),
        nativeNavigationBridgePackageProvider.get(),
        userLocationPackageProvider.get(),
        userProfilePackageProvider.get(),
        engagementRepositoryPackageProvider.get(),
        developerSettingsPackageProvider.get(),
        ticketsPackageProvider.get(),
        devTrackerPackageProvider.get(),
        accountBadgePackageProvider.get(),
        environmentPackageProvider.get(),
        socialPackageProvider.get(),
        sharePackageProvider.get(),
        qualtricsPackageProvider.get(),
        featureFlagsPackageProvider.get(),
        inAppAnnouncementPackageProvider.get(),
        notificationPermissionPackageProvider.get(),
        statsigClientPackageProvider.get(),
        videoComponentPackageProvider.get(),
        followOrganizersBridgePackageProvider.get());
  }

  /**
   * A static form that takes the packages directly instead of providers. A caller that already
   * holds all 23 can build the list without this factory's state.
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
    // Passes the packages to the module in the same order they arrive. The call throws
    // NullPointerException when the module returns null, and a non-null result is returned
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideReactPackageList(apiClientPackage, bookmarksPackage, addToWalletPackage, analyticsPackage, authentication, nativeNavigationBridgePackage, userLocationPackage, userProfilePackage, engagementRepositoryPackage, developerSettingsPackage, ticketsPackage, devTrackerPackage, accountBadgePackage, environmentPackage, socialPackage, sharePackage, qualtricsPackage, featureFlagsPackage, inAppAnnouncementPackage, notificationPermissionPackage, statsigClientPackage, videoComponentPackage, followOrganizersBridgePackage));
  }
}
