/*
 * Builds GetEventTags use cases from two providers, one for ReviewRepository and one for
 * Develytics. create captures both, get resolves them on each call, and newInstance hands the
 * resolved objects to the constructor in the same order.
 */
package com.callevik.android.reviews.domain.usecase;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.reviews.domain.repository.ReviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEventTags_Factory implements Factory<GetEventTags> {
  private final Provider<ReviewRepository> reviewRepositoryProvider;

  private final Provider<Develytics> develyticsProvider;

  public GetEventTags_Factory(Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<Develytics> develyticsProvider) {
    this.reviewRepositoryProvider = reviewRepositoryProvider;
    this.develyticsProvider = develyticsProvider;
  }

  @Override
  public GetEventTags get() {
    // Java evaluates arguments left to right, so the repository provider is resolved before the
    // Develytics provider; nothing is cached and each call yields a new GetEventTags.
    return newInstance(reviewRepositoryProvider.get(), develyticsProvider.get());
  }

  public static GetEventTags_Factory create(Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<Develytics> develyticsProvider) {
    return new GetEventTags_Factory(reviewRepositoryProvider, develyticsProvider);
  }

  /**
   * Argument order matches the constructor, and no null checks are made before construction.
   */
  public static GetEventTags newInstance(ReviewRepository reviewRepository,
      Develytics develytics) {
    return new GetEventTags(reviewRepository, develytics);
  }
}
