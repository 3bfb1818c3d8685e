/*
 * Builds GetEventToReview use cases from a ReviewRepository provider and a Develytics provider.
 * create stores both, and get resolves them at call time rather than at factory construction. The
 * resolved pair then goes through newInstance into the constructor.
 */
package com.callevik.android.reviews.domain.usecase;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.reviews.domain.repository.ReviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEventToReview_Factory implements Factory<GetEventToReview> {
  private final Provider<ReviewRepository> reviewRepositoryProvider;

  private final Provider<Develytics> develyticsProvider;

  public GetEventToReview_Factory(Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<Develytics> develyticsProvider) {
    this.reviewRepositoryProvider = reviewRepositoryProvider;
    this.develyticsProvider = develyticsProvider;
  }

  @Override
  public GetEventToReview get() {
    // The repository is resolved first, then Develytics, and a fresh GetEventToReview is built on
    // every call with no caching in this class.
    return newInstance(reviewRepositoryProvider.get(), develyticsProvider.get());
  }

  public static GetEventToReview_Factory create(
      Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<Develytics> develyticsProvider) {
    return new GetEventToReview_Factory(reviewRepositoryProvider, develyticsProvider);
  }

  /**
   * Allows construction without providers when the caller already holds both dependencies.
   */
  public static GetEventToReview newInstance(ReviewRepository reviewRepository,
      Develytics develytics) {
    return new GetEventToReview(reviewRepository, develytics);
  }
}
