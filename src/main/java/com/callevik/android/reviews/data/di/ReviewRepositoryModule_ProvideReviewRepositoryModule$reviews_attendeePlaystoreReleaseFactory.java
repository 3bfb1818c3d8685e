package com.callevik.android.reviews.data.di;

import com.callevik.android.reviews.data.datasource.ReviewNetworkDatasource;
import com.callevik.android.reviews.domain.repository.ReviewRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReviewRepositoryModule_ProvideReviewRepositoryModule$reviews_attendeePlaystoreReleaseFactory implements Provider {
  public static ReviewRepository provideReviewRepositoryModule$reviews_attendeePlaystoreRelease(
      ReviewRepositoryModule instance, ReviewNetworkDatasource reviewNetworkDataSource) {
    // The module result is null-checked so a missing ReviewRepository fails at provision time, not
    // when first called.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewRepositoryModule$reviews_attendeePlaystoreRelease(reviewNetworkDataSource));
  }
}
