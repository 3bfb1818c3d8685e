/*
 * Builds ShouldDisplayRating for Dagger from a provider of EventFeatureFlagRepository. The
 * provider is stored and queried only when get() runs, so each rating object receives whatever
 * repository the provider hands out at that moment. Whether that is one shared repository or a new
 * one depends on the provider's binding.
 */
package com.callevik.attendee.legacy.event.usecase;

import com.callevik.attendee.legacy.event.repository.EventFeatureFlagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldDisplayRating_Factory implements Factory<ShouldDisplayRating> {
  private final Provider<EventFeatureFlagRepository> eventFeatureFlagRepositoryProvider;

  public ShouldDisplayRating_Factory(
      Provider<EventFeatureFlagRepository> eventFeatureFlagRepositoryProvider) {
    this.eventFeatureFlagRepositoryProvider = eventFeatureFlagRepositoryProvider;
  }

  /**
   * Each call resolves the repository again and returns a new ShouldDisplayRating; nothing is
   * cached in this factory.
   */
  @Override
  public ShouldDisplayRating get() {
    return newInstance(eventFeatureFlagRepositoryProvider.get());
  }

  /**
   * Each call returns a new factory around the given provider; no shared instance is kept.
   */
  public static ShouldDisplayRating_Factory create(
      Provider<EventFeatureFlagRepository> eventFeatureFlagRepositoryProvider) {
    return new ShouldDisplayRating_Factory(eventFeatureFlagRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository skip the provider lookup.
   */
  public static ShouldDisplayRating newInstance(
      EventFeatureFlagRepository eventFeatureFlagRepository) {
    return new ShouldDisplayRating(eventFeatureFlagRepository);
  }
}
