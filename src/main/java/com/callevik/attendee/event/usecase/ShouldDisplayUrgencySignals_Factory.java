/*
 * Supplies ShouldDisplayUrgencySignals to Dagger: get() reads the single
 * EventFeatureFlagRepository provider and builds a new instance through newInstance on every call.
 */
package com.callevik.attendee.event.usecase;

import com.callevik.attendee.event.repository.EventFeatureFlagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldDisplayUrgencySignals_Factory implements Factory<ShouldDisplayUrgencySignals> {
  private final Provider<EventFeatureFlagRepository> eventFeatureFlagRepositoryProvider;

  public ShouldDisplayUrgencySignals_Factory(
      Provider<EventFeatureFlagRepository> eventFeatureFlagRepositoryProvider) {
    this.eventFeatureFlagRepositoryProvider = eventFeatureFlagRepositoryProvider;
  }

  @Override
  public ShouldDisplayUrgencySignals get() {
    // The provider is consulted on each call, so a provider that yields new repositories gives
    // each ShouldDisplayUrgencySignals its own repository.
    return newInstance(eventFeatureFlagRepositoryProvider.get());
  }

  public static ShouldDisplayUrgencySignals_Factory create(
      Provider<EventFeatureFlagRepository> eventFeatureFlagRepositoryProvider) {
    return new ShouldDisplayUrgencySignals_Factory(eventFeatureFlagRepositoryProvider);
  }

  public static ShouldDisplayUrgencySignals newInstance(
      EventFeatureFlagRepository eventFeatureFlagRepository) {
    // Usable without Dagger when a repository is already available.
    return new ShouldDisplayUrgencySignals(eventFeatureFlagRepository);
  }
}
