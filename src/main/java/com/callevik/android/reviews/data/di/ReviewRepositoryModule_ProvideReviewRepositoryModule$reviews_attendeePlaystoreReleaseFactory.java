/*
 * Produces the ReviewRepository for Dagger by handing a ReviewNetworkDatasource to
 * ReviewRepositoryModule. It mirrors the rating summary factory, since both take the same
 * datasource type. get() resolves the datasource from its provider, and the static method rejects
 * a null result from the module.
 */
package com.callevik.android.reviews.data.di;

import com.callevik.android.reviews.data.datasource.ReviewNetworkDatasource;
import com.callevik.android.reviews.domain.repository.ReviewRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReviewRepositoryModule_ProvideReviewRepositoryModule$reviews_attendeePlaystoreReleaseFactory implements Provider {
  private final ReviewRepositoryModule module;

  private final Provider<ReviewNetworkDatasource> reviewNetworkDataSourceProvider;

  public ReviewRepositoryModule_ProvideReviewRepositoryModule$reviews_attendeePlaystoreReleaseFactory(ReviewRepositoryModule module,
      Provider<ReviewNetworkDatasource> reviewNetworkDataSourceProvider) {
    this.module = module;
    this.reviewNetworkDataSourceProvider = reviewNetworkDataSourceProvider;
  }

  @Override
  public ReviewRepository get() {
    return provideReviewRepositoryModule$reviews_attendeePlaystoreRelease(module,
        reviewNetworkDataSourceProvider.get());
  }

  public static ReviewRepository provideReviewRepositoryModule$reviews_attendeePlaystoreRelease(
      ReviewRepositoryModule instance, ReviewNetworkDatasource reviewNetworkDataSource) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than letting a null repository reach injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewRepositoryModule$reviews_attendeePlaystoreRelease(reviewNetworkDataSource));
  }
}
