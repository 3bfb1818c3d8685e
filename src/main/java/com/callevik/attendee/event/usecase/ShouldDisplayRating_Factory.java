/*
 * Produces ShouldDisplayRating objects for Dagger from two providers: one for the feature-flag
 * repository and one for Analytics. Both providers are resolved on every get() and passed to
 * newInstance, which invokes the constructor. Nothing is cached here, so every get() call yields a
 * new ShouldDisplayRating.
 */
package com.callevik.attendee.event.usecase;

import com.callevik.android.analytics.Analytics;
import com.callevik.attendee.event.repository.EventFeatureFlagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldDisplayRating_Factory implements Factory<ShouldDisplayRating> {
  private final Provider<EventFeatureFlagRepository> eventFeatureFlagRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public ShouldDisplayRating_Factory(
      Provider<EventFeatureFlagRepository> eventFeatureFlagRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.eventFeatureFlagRepositoryProvider = eventFeatureFlagRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ShouldDisplayRating get() {
    // Reads the repository provider before the analytics provider, matching the constructor's
    // parameter order.
    return newInstance(eventFeatureFlagRepositoryProvider.get(), analyticsProvider.get());
  }

  public static ShouldDisplayRating_Factory create(
      Provider<EventFeatureFlagRepository> eventFeatureFlagRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    // Equivalent to calling the constructor. It exists so callers can wire the factory without
    // using new.
    return new ShouldDisplayRating_Factory(eventFeatureFlagRepositoryProvider, analyticsProvider);
  }

  public static ShouldDisplayRating newInstance(
      EventFeatureFlagRepository eventFeatureFlagRepository, Analytics analytics) {
    return new ShouldDisplayRating(eventFeatureFlagRepository, analytics);
  }
}
