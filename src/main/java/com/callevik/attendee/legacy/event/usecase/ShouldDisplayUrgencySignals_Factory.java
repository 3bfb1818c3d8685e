/*
 * Builds ShouldDisplayUrgencySignals for Dagger, taking its EventFeatureFlagRepository from a
 * stored provider. Construction is lazy: the provider is not touched until get() runs, and each
 * get() yields a separate ShouldDisplayUrgencySignals.
 */
package com.callevik.attendee.legacy.event.usecase;

import com.callevik.attendee.legacy.event.repository.EventFeatureFlagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldDisplayUrgencySignals_Factory
    implements Factory<ShouldDisplayUrgencySignals> {
  /**
   * Queried on every get(), so the repository each instance receives follows the provider's own
   * scoping.
   */
  private final Provider<EventFeatureFlagRepository> eventFeatureFlagRepositoryProvider;

  public ShouldDisplayUrgencySignals_Factory(
      Provider<EventFeatureFlagRepository> eventFeatureFlagRepositoryProvider) {
    this.eventFeatureFlagRepositoryProvider = eventFeatureFlagRepositoryProvider;
  }

  /**
   * Delegates to newInstance so provider-based and direct construction pass the repository to the
   * same constructor.
   */
  @Override
  public ShouldDisplayUrgencySignals get() {
    return newInstance(eventFeatureFlagRepositoryProvider.get());
  }

  public static ShouldDisplayUrgencySignals_Factory create(
      Provider<EventFeatureFlagRepository> eventFeatureFlagRepositoryProvider) {
    return new ShouldDisplayUrgencySignals_Factory(eventFeatureFlagRepositoryProvider);
  }

  /**
   * Direct construction path; the caller supplies the repository and no provider is involved.
   */
  public static ShouldDisplayUrgencySignals newInstance(
      EventFeatureFlagRepository eventFeatureFlagRepository) {
    return new ShouldDisplayUrgencySignals(eventFeatureFlagRepository);
  }
}
