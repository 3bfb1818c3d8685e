/*
 * Creates ObserveJourneyReferral objects for the injector from a single SessionRepository
 * provider; create wraps that provider in a factory, and get resolves it on each call before
 * delegating to newInstance.
 */
package com.callevik.android.session.domain.usecase;

import com.callevik.android.session.domain.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveJourneyReferral_Factory implements Factory<ObserveJourneyReferral> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public ObserveJourneyReferral_Factory(
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public ObserveJourneyReferral get() {
    // A new ObserveJourneyReferral is built on every get, and the repository is fetched from the
    // provider each time instead of being stored in the factory.
    return newInstance(sessionRepositoryProvider.get());
  }

  public static ObserveJourneyReferral_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new ObserveJourneyReferral_Factory(sessionRepositoryProvider);
  }

  public static ObserveJourneyReferral newInstance(SessionRepository sessionRepository) {
    return new ObserveJourneyReferral(sessionRepository);
  }
}
