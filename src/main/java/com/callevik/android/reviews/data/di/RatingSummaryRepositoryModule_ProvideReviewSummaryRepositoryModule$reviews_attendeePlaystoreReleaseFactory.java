/*
 * Builds the RatingSummaryRepository for Dagger by passing a ReviewNetworkDatasource to
 * RatingSummaryRepositoryModule. get() resolves the datasource from its provider and forwards it,
 * with the module instance, to the static method. That method calls the module's provide method
 * and rejects a null result. The static method can also be called directly with a datasource that
 * is already resolved.
 */
package com.callevik.android.reviews.data.di;

import com.callevik.android.reviews.data.datasource.ReviewNetworkDatasource;
import com.callevik.android.reviews.domain.repository.RatingSummaryRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RatingSummaryRepositoryModule_ProvideReviewSummaryRepositoryModule$reviews_attendeePlaystoreReleaseFactory implements Provider {
  private final RatingSummaryRepositoryModule module;

  private final Provider<ReviewNetworkDatasource> reviewNetworkDatasourceProvider;

  public RatingSummaryRepositoryModule_ProvideReviewSummaryRepositoryModule$reviews_attendeePlaystoreReleaseFactory(RatingSummaryRepositoryModule module,
      Provider<ReviewNetworkDatasource> reviewNetworkDatasourceProvider) {
    this.module = module;
    this.reviewNetworkDatasourceProvider = reviewNetworkDatasourceProvider;
  }

  @Override
  public RatingSummaryRepository get() {
    return provideReviewSummaryRepositoryModule$reviews_attendeePlaystoreRelease(module,
        reviewNetworkDatasourceProvider.get());
  }

  public static RatingSummaryRepository provideReviewSummaryRepositoryModule$reviews_attendeePlaystoreRelease(
      RatingSummaryRepositoryModule instance, ReviewNetworkDatasource reviewNetworkDatasource) {
    // A null repository from the module raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewSummaryRepositoryModule$reviews_attendeePlaystoreRelease(reviewNetworkDatasource));
  }
}
