/*
 * Assembles a ReviewNetworkDatasource for Dagger from three dependencies: the ReviewApi, an
 * ApiCallProcessor and a CoroutineDispatcher for IO work. get() resolves each provider in
 * declaration order and forwards the values, with the module instance, to the static method. That
 * method delegates to ReviewNetworkDatasourceModule and rejects a null result. The datasource it
 * yields is the input type of the review and rating summary repository factories in this package.
 */
package com.callevik.android.reviews.data.di;

import com.callevik.android.network.processor.ApiCallProcessor;
import com.callevik.android.reviews.data.datasource.ReviewApi;
import com.callevik.android.reviews.data.datasource.ReviewNetworkDatasource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReviewNetworkDatasourceModule_ProvideReviewNetworkDatasource$reviews_attendeePlaystoreReleaseFactory implements Provider {
  private final ReviewNetworkDatasourceModule module;

  private final Provider<ReviewApi> reviewApiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  /**
   * Holds the dispatcher that the module receives as ioDispatcher; this class only passes it
   * through and never switches threads itself.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ReviewNetworkDatasourceModule_ProvideReviewNetworkDatasource$reviews_attendeePlaystoreReleaseFactory(ReviewNetworkDatasourceModule module,
      Provider<ReviewApi> reviewApiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.reviewApiProvider = reviewApiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ReviewNetworkDatasource get() {
    return provideReviewNetworkDatasource$reviews_attendeePlaystoreRelease(module,
        reviewApiProvider.get(),
        apiCallProcessorProvider.get(),
        ioDispatcherProvider.get());
  }

  public static ReviewNetworkDatasource provideReviewNetworkDatasource$reviews_attendeePlaystoreRelease(
      ReviewNetworkDatasourceModule instance, ReviewApi reviewApi,
      ApiCallProcessor apiCallProcessor, CoroutineDispatcher ioDispatcher) {
    // Arguments follow the module method's order: api, processor, dispatcher. A null result throws
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewNetworkDatasource$reviews_attendeePlaystoreRelease(reviewApi, apiCallProcessor, ioDispatcher));
  }
}
