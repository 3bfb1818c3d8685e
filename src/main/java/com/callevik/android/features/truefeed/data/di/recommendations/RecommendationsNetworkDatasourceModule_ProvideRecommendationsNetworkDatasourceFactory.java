/*
 * Builds the RecommendationsNetworkDatasource from three provided dependencies: the
 * RecommendationsApi, an ApiCallProcessor and a CoroutineDispatcher. The constructor and create
 * only store the providers. get() resolves them in that order and passes the values, with the
 * module, to the static provideRecommendationsNetworkDatasource. That method calls the module and
 * rejects a null result. Callers that already hold the three instances can call the static method
 * directly and skip the providers.
 */
package com.callevik.android.features.truefeed.data.di.recommendations;

import com.callevik.android.features.truefeed.data.datasource.api.recommendations.RecommendationsApi;
import com.callevik.android.features.truefeed.data.datasource.api.recommendations.RecommendationsNetworkDatasource;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RecommendationsNetworkDatasourceModule_ProvideRecommendationsNetworkDatasourceFactory implements Factory<RecommendationsNetworkDatasource> {
  private final RecommendationsNetworkDatasourceModule module;

  private final Provider<RecommendationsApi> recommendationsApiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  /**
   * Supplies the dispatcher that reaches the module as its io argument.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public RecommendationsNetworkDatasourceModule_ProvideRecommendationsNetworkDatasourceFactory(
      RecommendationsNetworkDatasourceModule module,
      Provider<RecommendationsApi> recommendationsApiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.module = module;
    this.recommendationsApiProvider = recommendationsApiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public RecommendationsNetworkDatasource get() {
    // The three providers are resolved on every call, in argument order, before the module method
    // runs. If a provider throws, creation stops before the module is called.
    return provideRecommendationsNetworkDatasource(module, recommendationsApiProvider.get(), apiCallProcessorProvider.get(), coroutineDispatcherProvider.get());
  }

  public static RecommendationsNetworkDatasourceModule_ProvideRecommendationsNetworkDatasourceFactory create(
      RecommendationsNetworkDatasourceModule module,
      Provider<RecommendationsApi> recommendationsApiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    // Does the same as the constructor. It stores the providers without resolving them, so nothing
    // is created until get() runs.
    return new RecommendationsNetworkDatasourceModule_ProvideRecommendationsNetworkDatasourceFactory(module, recommendationsApiProvider, apiCallProcessorProvider, coroutineDispatcherProvider);
  }

  public static RecommendationsNetworkDatasource provideRecommendationsNetworkDatasource(
      RecommendationsNetworkDatasourceModule instance, RecommendationsApi recommendationsApi,
      ApiCallProcessor apiCallProcessor, CoroutineDispatcher io) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendationsNetworkDatasource(recommendationsApi, apiCallProcessor, io));
  }
}
