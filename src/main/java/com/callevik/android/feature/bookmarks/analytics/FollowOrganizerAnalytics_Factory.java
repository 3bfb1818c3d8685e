package com.callevik.android.feature.bookmarks.analytics;

import com.callevik.android.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new FollowOrganizerAnalytics on every get(); no instance is cached here, so any sharing
 * depends on how the provider is scoped.
 */
public final class FollowOrganizerAnalytics_Factory implements Factory<FollowOrganizerAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public FollowOrganizerAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FollowOrganizerAnalytics get() {
    // The Analytics provider is asked again on each call, not once at construction.
    return newInstance(analyticsProvider.get());
  }

  public static FollowOrganizerAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new FollowOrganizerAnalytics_Factory(analyticsProvider);
  }

  public static FollowOrganizerAnalytics newInstance(Analytics analytics) {
    return new FollowOrganizerAnalytics(analytics);
  }
}
