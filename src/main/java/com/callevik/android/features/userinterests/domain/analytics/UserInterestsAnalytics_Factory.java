/*
 * Supplies UserInterestsAnalytics to Dagger by asking the held Analytics provider for a value and
 * passing it to the constructor.
 */
package com.callevik.android.features.userinterests.domain.analytics;

import com.callevik.android.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInterestsAnalytics_Factory implements Factory<UserInterestsAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public UserInterestsAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UserInterestsAnalytics get() {
    // Each call builds a new UserInterestsAnalytics. Callers can keep this provider-backed
    // factory, or call newInstance() directly with an Analytics they already have.
    return newInstance(analyticsProvider.get());
  }

  public static UserInterestsAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new UserInterestsAnalytics_Factory(analyticsProvider);
  }

  public static UserInterestsAnalytics newInstance(Analytics analytics) {
    return new UserInterestsAnalytics(analytics);
  }
}
