/*
 * Twenty-five static setters that each assign one dependency to a different field of an
 * InnerMainActivity. They cover bookmarks, analytics, deep links, navigation builders, splash
 * state, sharing and content checks. Every method is a plain field write with no null check, so a
 * repeat call replaces the earlier value, and because no two methods share a field, call order
 * does not affect the result. Unlike the two Provider fields of CallevikApplication, every
 * dependency here is passed as an instance. injectUserProfileScreenBuilder and
 * injectUserProfileNavigationBuilder take the same UserProfileNavigationBuilder type but write
 * different fields, so both must be called for both fields to be set.
 */
package com.callevik.attendee.legacy.activities;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.analytics.Develytics;
import com.callevik.android.feature.bookmarks.domain.usecase.DislikeEvent;
import com.callevik.android.feature.bookmarks.domain.usecase.FollowOrganizerRemote;
import com.callevik.android.feature.bookmarks.domain.usecase.LikeEvent;
import com.callevik.android.feature.bookmarks.domain.usecase.UnfollowOrganizerRemote;
import com.callevik.android.features.eventdetail.datalegacy.repository.LegacyEventRepository;
import com.callevik.android.features.share.domain.ShareBinding;
import com.callevik.apprating.featureflag.IsAppRatingEnabled;
import com.callevik.attendee.legacy.common.utilities.DeferredSaveUtils;
import com.callevik.attendee.legacy.deeplink.usecase.BranchIOProvider;
import com.callevik.attendee.legacy.user.UserProfileNavigationBuilder;
import com.callevik.attendee.react.bridge.share.ShareFlowHolder;
import com.callevik.attendee.rebranding.deeplink.domain.DeeplinkLaunchStatus;
import com.callevik.attendee.rebranding.discovery.ui.DiscoveryNavigationBuilder;
import com.callevik.attendee.rebranding.foundation.deeplink.internal.InternalDeeplinkHandler;
import com.callevik.attendee.rebranding.guides.ui.GuidesNavigationBuilder;
import com.callevik.attendee.rebranding.onboarding.domain.StartupChecker;
import com.callevik.attendee.rebranding.tickets.ui.MyTicketsNavigationBuilder;
import com.callevik.legacy.common.ShouldBlockContent;
import com.callevik.platform.agesignals.ui.presentation.usecase.AgeSignalsScreenBuilderUseCase;
import com.callevik.platform.domain.usecase.GetShouldSplashShow;
import com.callevik.platform.domain.usecase.SetShouldSplashShow;
import com.callevik.shared.user.domain.usecase.RefreshUserSocialData;

public final class InnerMainActivity_MembersInjector {
  public static void injectDeferredSaveUtils(InnerMainActivity instance,
      DeferredSaveUtils deferredSaveUtils) {
    instance.deferredSaveUtils = deferredSaveUtils;
  }

  /**
   * The field is named destinationEventRepository although its type is LegacyEventRepository.
   */
  public static void injectDestinationEventRepository(InnerMainActivity instance,
      LegacyEventRepository destinationEventRepository) {
    instance.destinationEventRepository = destinationEventRepository;
  }

  /**
   * Like and dislike are separate use cases in separate fields; setting one leaves the other
   * untouched.
   */
  public static void injectLike(InnerMainActivity instance, LikeEvent like) {
    instance.like = like;
  }

  public static void injectDislike(InnerMainActivity instance, DislikeEvent dislike) {
    instance.dislike = dislike;
  }

  /**
   * Following and unfollowing organizers are likewise two independent fields.
   */
  public static void injectFollowOrganizerRemote(InnerMainActivity instance,
      FollowOrganizerRemote followOrganizerRemote) {
    instance.followOrganizerRemote = followOrganizerRemote;
  }

  public static void injectUnfollowOrganizerRemote(InnerMainActivity instance,
      UnfollowOrganizerRemote unfollowOrganizerRemote) {
    instance.unfollowOrganizerRemote = unfollowOrganizerRemote;
  }

  /**
   * Analytics and Develytics are distinct types stored in distinct fields.
   */
  public static void injectAnalytics(InnerMainActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDevelytics(InnerMainActivity instance, Develytics develytics) {
    instance.develytics = develytics;
  }

  public static void injectBranchIOProvider(InnerMainActivity instance,
      BranchIOProvider branchIOProvider) {
    instance.branchIOProvider = branchIOProvider;
  }

  /**
   * First of two fields that receive a UserProfileNavigationBuilder; this one writes
   * userProfileScreenBuilder.
   */
  public static void injectUserProfileScreenBuilder(InnerMainActivity instance,
      UserProfileNavigationBuilder userProfileScreenBuilder) {
    instance.userProfileScreenBuilder = userProfileScreenBuilder;
  }

  public static void injectDiscoveryNavigationBuilder(InnerMainActivity instance,
      DiscoveryNavigationBuilder discoveryNavigationBuilder) {
    instance.discoveryNavigationBuilder = discoveryNavigationBuilder;
  }

  public static void injectInternalDeeplinkHandler(InnerMainActivity instance,
      InternalDeeplinkHandler internalDeeplinkHandler) {
    instance.internalDeeplinkHandler = internalDeeplinkHandler;
  }

  public static void injectStartupChecker(InnerMainActivity instance,
      StartupChecker startupChecker) {
    instance.startupChecker = startupChecker;
  }

  /**
   * Splash state is split into a setter use case and a getter use case, injected by this method
   * and the next.
   */
  public static void injectSetShouldSplashShow(InnerMainActivity instance,
      SetShouldSplashShow setShouldSplashShow) {
    instance.setShouldSplashShow = setShouldSplashShow;
  }

  public static void injectGetShouldSplashShow(InnerMainActivity instance,
      GetShouldSplashShow getShouldSplashShow) {
    instance.getShouldSplashShow = getShouldSplashShow;
  }

  /**
   * ShareFlowHolder and ShareBinding are separate dependencies, stored in shareFlowHolder and
   * share.
   */
  public static void injectShareFlowHolder(InnerMainActivity instance,
      ShareFlowHolder shareFlowHolder) {
    instance.shareFlowHolder = shareFlowHolder;
  }

  public static void injectShare(InnerMainActivity instance, ShareBinding share) {
    instance.share = share;
  }

  /**
   * Stored next to the internal deep-link handler and BranchIOProvider set above, each in its own
   * field.
   */
  public static void injectDeeplinkLaunchStatus(InnerMainActivity instance,
      DeeplinkLaunchStatus deeplinkLaunchStatus) {
    instance.deeplinkLaunchStatus = deeplinkLaunchStatus;
  }

  /**
   * Second field of type UserProfileNavigationBuilder, independent of userProfileScreenBuilder;
   * the same instance or a different one may be passed.
   */
  public static void injectUserProfileNavigationBuilder(InnerMainActivity instance,
      UserProfileNavigationBuilder userProfileNavigationBuilder) {
    instance.userProfileNavigationBuilder = userProfileNavigationBuilder;
  }

  /**
   * The ticket and guide navigation builders follow, each in its own field.
   */
  public static void injectMyTicketsNavigationBuilder(InnerMainActivity instance,
      MyTicketsNavigationBuilder myTicketsNavigationBuilder) {
    instance.myTicketsNavigationBuilder = myTicketsNavigationBuilder;
  }

  public static void injectGuidesNavigationBuilder(InnerMainActivity instance,
      GuidesNavigationBuilder guidesNavigationBuilder) {
    instance.guidesNavigationBuilder = guidesNavigationBuilder;
  }

  /**
   * RefreshUserSocialData, like every dependency here, is stored as an instance, not a Provider.
   */
  public static void injectRefreshUserSocialData(InnerMainActivity instance,
      RefreshUserSocialData refreshUserSocialData) {
    instance.refreshUserSocialData = refreshUserSocialData;
  }

  public static void injectIsAppRatingEnabled(InnerMainActivity instance,
      IsAppRatingEnabled isAppRatingEnabled) {
    instance.isAppRatingEnabled = isAppRatingEnabled;
  }

  public static void injectAgeSignalsScreenBuilderUseCase(InnerMainActivity instance,
      AgeSignalsScreenBuilderUseCase ageSignalsScreenBuilderUseCase) {
    instance.ageSignalsScreenBuilderUseCase = ageSignalsScreenBuilderUseCase;
  }

  /**
   * Last setter; since it writes its own field, it can run before or after the others with the
   * same outcome.
   */
  public static void injectShouldBlockContent(InnerMainActivity instance,
      ShouldBlockContent shouldBlockContent) {
    instance.shouldBlockContent = shouldBlockContent;
  }
}
