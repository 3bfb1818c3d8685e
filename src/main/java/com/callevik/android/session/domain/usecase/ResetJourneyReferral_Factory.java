/*
 * Creates ResetJourneyReferral use cases by constructor injection, taking one SessionRepository
 * from its provider for each get() call.
 */
package com.callevik.android.session.domain.usecase;

import com.callevik.android.session.domain.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetJourneyReferral_Factory implements Factory<ResetJourneyReferral> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public ResetJourneyReferral_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public ResetJourneyReferral get() {
    // Whether successive instances share a repository depends only on what
    // sessionRepositoryProvider returns. This factory stores no instance.
    return newInstance(sessionRepositoryProvider.get());
  }

  public static ResetJourneyReferral_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new ResetJourneyReferral_Factory(sessionRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a SessionRepository.
   */
  public static ResetJourneyReferral newInstance(SessionRepository sessionRepository) {
    return new ResetJourneyReferral(sessionRepository);
  }
}
