/*
 * Builds GetOrganizerRating use cases from a RatingSummaryRepository provider and a FilterRatings
 * provider. The second dependency is itself a use case, so resolving it may in turn build a
 * FilterRatings from its own providers. create stores both providers, and get resolves them per
 * call before newInstance constructs the result.
 */
package com.callevik.android.reviews.domain.usecase;

import com.callevik.android.reviews.domain.repository.RatingSummaryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrganizerRating_Factory implements Factory<GetOrganizerRating> {
  private final Provider<RatingSummaryRepository> ratingSummaryRepositoryProvider;

  /**
   * Supplies another use case rather than a repository, so this factory's get can trigger a nested
   * construction chain.
   */
  private final Provider<FilterRatings> filterRatingsProvider;

  public GetOrganizerRating_Factory(
      Provider<RatingSummaryRepository> ratingSummaryRepositoryProvider,
      Provider<FilterRatings> filterRatingsProvider) {
    this.ratingSummaryRepositoryProvider = ratingSummaryRepositoryProvider;
    this.filterRatingsProvider = filterRatingsProvider;
  }

  @Override
  public GetOrganizerRating get() {
    // The rating summary repository is resolved before FilterRatings, and each call produces a new
    // GetOrganizerRating.
    return newInstance(ratingSummaryRepositoryProvider.get(), filterRatingsProvider.get());
  }

  public static GetOrganizerRating_Factory create(
      Provider<RatingSummaryRepository> ratingSummaryRepositoryProvider,
      Provider<FilterRatings> filterRatingsProvider) {
    return new GetOrganizerRating_Factory(ratingSummaryRepositoryProvider, filterRatingsProvider);
  }

  public static GetOrganizerRating newInstance(RatingSummaryRepository ratingSummaryRepository,
      FilterRatings filterRatings) {
    return new GetOrganizerRating(ratingSummaryRepository, filterRatings);
  }
}
