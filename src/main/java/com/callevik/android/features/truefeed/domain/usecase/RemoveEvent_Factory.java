/*
 * Supplies RemoveEvent use cases built from a RecommendationsRepository, a DislikeEventsRepository
 * and a Logger. The three providers are stored at construction and read only inside get.
 * newInstance then calls the RemoveEvent constructor, and create is a static shorthand for the
 * factory's constructor.
 */
package com.callevik.android.features.truefeed.domain.usecase;

import com.callevik.android.features.truefeed.domain.repository.DislikeEventsRepository;
import com.callevik.android.features.truefeed.domain.repository.RecommendationsRepository;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveEvent_Factory implements Factory<RemoveEvent> {
  private final Provider<RecommendationsRepository> recommendationsRepositoryProvider;

  private final Provider<DislikeEventsRepository> dislikeEventsRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  public RemoveEvent_Factory(
      Provider<RecommendationsRepository> recommendationsRepositoryProvider,
      Provider<DislikeEventsRepository> dislikeEventsRepositoryProvider,
      Provider<Logger> loggerProvider) {
    this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
    this.dislikeEventsRepositoryProvider = dislikeEventsRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RemoveEvent get() {
    // Arguments are evaluated left to right, so the recommendations repository is resolved first
    // and the logger last. If an earlier provider throws, the later ones are not called and no
    // RemoveEvent is made.
    return newInstance(recommendationsRepositoryProvider.get(), dislikeEventsRepositoryProvider.get(), loggerProvider.get());
  }

  public static RemoveEvent_Factory create(
      Provider<RecommendationsRepository> recommendationsRepositoryProvider,
      Provider<DislikeEventsRepository> dislikeEventsRepositoryProvider,
      Provider<Logger> loggerProvider) {
    return new RemoveEvent_Factory(recommendationsRepositoryProvider, dislikeEventsRepositoryProvider, loggerProvider);
  }

  public static RemoveEvent newInstance(
      RecommendationsRepository recommendationsRepository,
      DislikeEventsRepository dislikeEventsRepository, Logger logger) {
    return new RemoveEvent(recommendationsRepository, dislikeEventsRepository, logger);
  }
}
