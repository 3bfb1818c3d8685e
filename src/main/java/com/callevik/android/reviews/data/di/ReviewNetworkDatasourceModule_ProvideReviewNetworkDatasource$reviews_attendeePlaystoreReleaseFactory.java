package com.callevik.android.reviews.data.di;

import com.callevik.android.network.processor.ApiCallProcessor;
import com.callevik.android.reviews.data.datasource.ReviewApi;
import com.callevik.android.reviews.data.datasource.ReviewNetworkDatasource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReviewNetworkDatasourceModule_ProvideReviewNetworkDatasource$reviews_attendeePlaystoreReleaseFactory implements Provider {
  /**
   * Parameter order must match the module method's own order, since the arguments are forwarded
   * positionally.
   */
  public static ReviewNetworkDatasource provideReviewNetworkDatasource$reviews_attendeePlaystoreRelease(
      ReviewNetworkDatasourceModule instance, ReviewApi reviewApi,
      ApiCallProcessor apiCallProcessor, CoroutineDispatcher ioDispatcher) {
    // All three dependencies go to the module unchanged, including the dispatcher named for IO
    // work; a null datasource is rejected before injection.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewNetworkDatasource$reviews_attendeePlaystoreRelease(reviewApi, apiCallProcessor, ioDispatcher));
  }
}
