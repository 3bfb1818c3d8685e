/*
 * Builds SendReview use cases from providers of ReviewRepository, Analytics and Develytics. The
 * factory keeps only the providers, so nothing is resolved until get runs. Each get resolves all
 * three providers and passes the results through newInstance into the constructor in declaration
 * order.
 */
package com.callevik.android.reviews.domain.usecase;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.analytics.Develytics;
import com.callevik.android.reviews.domain.repository.ReviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendReview_Factory implements Factory<SendReview> {
  private final Provider<ReviewRepository> reviewRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Develytics> develyticsProvider;

  public SendReview_Factory(Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<Develytics> develyticsProvider) {
    this.reviewRepositoryProvider = reviewRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.develyticsProvider = develyticsProvider;
  }

  @Override
  public SendReview get() {
    // The providers are resolved left to right, repository first, and every call returns a new
    // SendReview; any sharing of the dependencies comes from the providers' bindings.
    return newInstance(reviewRepositoryProvider.get(), analyticsProvider.get(), develyticsProvider
        .get());
  }

  public static SendReview_Factory create(Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<Develytics> develyticsProvider) {
    return new SendReview_Factory(reviewRepositoryProvider, analyticsProvider, develyticsProvider);
  }

  /**
   * The parameter order must match the SendReview constructor, since get relies on it to place
   * each resolved dependency.
   */
  public static SendReview newInstance(ReviewRepository reviewRepository, Analytics analytics,
      Develytics develytics) {
    return new SendReview(reviewRepository, analytics, develytics);
  }
}
