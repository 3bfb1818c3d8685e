/*
 * Supplies OrganizerBookmarks to Dagger from an OnBookmarkTapped provider and a
 * FollowOrganizerAnalytics provider. get() reads both providers and passes the results to
 * newInstance, which calls the two-argument constructor, so each call yields a new
 * OrganizerBookmarks. The analytics provider can be a FollowOrganizerAnalytics_Factory, because a
 * Dagger Factory is itself a Provider.
 */
package com.callevik.android.feature.bookmarks.domain.usecase;

import com.callevik.android.feature.bookmarks.analytics.FollowOrganizerAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganizerBookmarks_Factory implements Factory<OrganizerBookmarks> {
  private final Provider<OnBookmarkTapped> onBookmarkTappedProvider;

  private final Provider<FollowOrganizerAnalytics> followOrganizerAnalyticsProvider;

  public OrganizerBookmarks_Factory(Provider<OnBookmarkTapped> onBookmarkTappedProvider,
      Provider<FollowOrganizerAnalytics> followOrganizerAnalyticsProvider) {
    this.onBookmarkTappedProvider = onBookmarkTappedProvider;
    this.followOrganizerAnalyticsProvider = followOrganizerAnalyticsProvider;
  }

  @Override
  public OrganizerBookmarks get() {
    // Providers are read in constructor-argument order: tap handler first, then analytics.
    return newInstance(onBookmarkTappedProvider.get(), followOrganizerAnalyticsProvider.get());
  }

  public static OrganizerBookmarks_Factory create(
      Provider<OnBookmarkTapped> onBookmarkTappedProvider,
      Provider<FollowOrganizerAnalytics> followOrganizerAnalyticsProvider) {
    return new OrganizerBookmarks_Factory(onBookmarkTappedProvider, followOrganizerAnalyticsProvider);
  }

  public static OrganizerBookmarks newInstance(OnBookmarkTapped onBookmarkTapped,
      FollowOrganizerAnalytics followOrganizerAnalytics) {
    return new OrganizerBookmarks(onBookmarkTapped, followOrganizerAnalytics);
  }
}
