/*
 * Builds LegacyOpenEventDetailsFragment objects for Dagger, passing a LegacyAnalytics from the
 * injected provider into the constructor, with no module method involved.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers;

import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyOpenEventDetailsFragment_Factory implements Factory<LegacyOpenEventDetailsFragment> {
  private final Provider<LegacyAnalytics> analyticsProvider;

  public LegacyOpenEventDetailsFragment_Factory(
      Provider<LegacyAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LegacyOpenEventDetailsFragment get() {
    // Every get() call constructs a new LegacyOpenEventDetailsFragment, so no instance is shared
    // across calls.
    return newInstance(analyticsProvider.get());
  }

  public static LegacyOpenEventDetailsFragment_Factory create(
      Provider<LegacyAnalytics> analyticsProvider) {
    return new LegacyOpenEventDetailsFragment_Factory(analyticsProvider);
  }

  public static LegacyOpenEventDetailsFragment newInstance(LegacyAnalytics analytics) {
    return new LegacyOpenEventDetailsFragment(analytics);
  }
}
