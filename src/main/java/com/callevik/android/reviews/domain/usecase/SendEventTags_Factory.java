/*
 * Builds SendEventTags use cases from three providers: ReviewRepository, Analytics and Develytics.
 * create captures the providers, and get resolves all three on every call. newInstance then passes
 * them to the constructor in that fixed order, so the three positions must stay aligned with the
 * constructor's parameters.
 */
package com.callevik.android.reviews.domain.usecase;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.analytics.Develytics;
import com.callevik.android.reviews.domain.repository.ReviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendEventTags_Factory implements Factory<SendEventTags> {
  private final Provider<ReviewRepository> reviewRepositoryProvider;

  /**
   * Analytics and Develytics are distinct types here, so each needs its own provider and neither
   * can stand in for the other.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Develytics> develyticsProvider;

  public SendEventTags_Factory(Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<Develytics> develyticsProvider) {
    this.reviewRepositoryProvider = reviewRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.develyticsProvider = develyticsProvider;
  }

  @Override
  public SendEventTags get() {
    // Arguments are evaluated left to right, so the resolution order is repository, Analytics,
    // Develytics; a new SendEventTags is built each time.
    return newInstance(reviewRepositoryProvider.get(), analyticsProvider.get(), develyticsProvider
        .get());
  }

  public static SendEventTags_Factory create(Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<Develytics> develyticsProvider) {
    return new SendEventTags_Factory(reviewRepositoryProvider, analyticsProvider, develyticsProvider);
  }

  /**
   * Does no null checks and adds no caching; it forwards its arguments straight to the
   * constructor.
   */
  public static SendEventTags newInstance(ReviewRepository reviewRepository, Analytics analytics,
      Develytics develytics) {
    return new SendEventTags(reviewRepository, analytics, develytics);
  }
}
