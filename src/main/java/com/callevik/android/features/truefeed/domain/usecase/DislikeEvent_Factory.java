/*
 * Supplies DislikeEvent use cases, each built around the DislikeEventsRepository that the stored
 * provider returns at the moment get is called. create wraps a provider in a new factory, and
 * newInstance constructs a DislikeEvent directly from a repository; get routes the provider's
 * result through newInstance.
 */
package com.callevik.android.features.truefeed.domain.usecase;

import com.callevik.android.features.truefeed.domain.repository.DislikeEventsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DislikeEvent_Factory implements Factory<DislikeEvent> {
  private final Provider<DislikeEventsRepository> dislikeEventsRepositoryProvider;

  public DislikeEvent_Factory(
      Provider<DislikeEventsRepository> dislikeEventsRepositoryProvider) {
    this.dislikeEventsRepositoryProvider = dislikeEventsRepositoryProvider;
  }

  @Override
  public DislikeEvent get() {
    return newInstance(dislikeEventsRepositoryProvider.get());
  }

  public static DislikeEvent_Factory create(
      Provider<DislikeEventsRepository> dislikeEventsRepositoryProvider) {
    return new DislikeEvent_Factory(dislikeEventsRepositoryProvider);
  }

  public static DislikeEvent newInstance(DislikeEventsRepository dislikeEventsRepository) {
    return new DislikeEvent(dislikeEventsRepository);
  }
}
