/*
 * Builds SetJourneyReferral use cases for Dagger from a SessionRepository taken from the stored
 * provider.
 */
package com.callevik.android.session.domain.usecase;

import com.callevik.android.session.domain.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetJourneyReferral_Factory implements Factory<SetJourneyReferral> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SetJourneyReferral_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SetJourneyReferral get() {
    // A new use case is built on every get(), with the repository requested anew each time; any
    // sharing of instances depends on the provider.
    return newInstance(sessionRepositoryProvider.get());
  }

  public static SetJourneyReferral_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SetJourneyReferral_Factory(sessionRepositoryProvider);
  }

  /**
   * Lets callers build the use case from a repository they already hold, without a provider.
   */
  public static SetJourneyReferral newInstance(SessionRepository sessionRepository) {
    return new SetJourneyReferral(sessionRepository);
  }
}
