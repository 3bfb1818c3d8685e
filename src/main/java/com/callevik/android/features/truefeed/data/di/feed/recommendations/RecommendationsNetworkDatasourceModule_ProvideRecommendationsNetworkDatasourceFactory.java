/*
 * Supplies a RecommendationsNetworkDatasource by passing the recommendations API, an
 * ApiCallProcessor and a CoroutineDispatcher to RecommendationsNetworkDatasourceModule. The
 * factory only stores its providers at construction. Each get() call resolves all three again and
 * delegates through the static method, so instance sharing is governed by the providers' scopes,
 * not by this class.
 */
package com.callevik.android.features.truefeed.data.di.feed.recommendations;

import com.callevik.android.features.truefeed.data.datasource.api.recommendations.RecommendationsApi;
import com.callevik.android.features.truefeed.data.datasource.api.recommendations.RecommendationsNetworkDatasource;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RecommendationsNetworkDatasourceModule_ProvideRecommendationsNetworkDatasourceFactory implements Factory<RecommendationsNetworkDatasource> {
  @Override
  public RecommendationsNetworkDatasource get() {
    // The three providers are resolved in parameter order; an exception from any of them prevents
    // the module call.
    return provideRecommendationsNetworkDatasource(instance, apiProvider.get(), apiCallProcessorProvider.get(), coroutineDispatcherProvider.get());
  }

  private final RecommendationsNetworkDatasourceModule instance;

  private final Provider<RecommendationsApi> apiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public RecommendationsNetworkDatasourceModule_ProvideRecommendationsNetworkDatasourceFactory(
      RecommendationsNetworkDatasourceModule instance, Provider<RecommendationsApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.instance = instance;
    this.apiProvider = apiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  public static RecommendationsNetworkDatasource provideRecommendationsNetworkDatasource(
      RecommendationsNetworkDatasourceModule instance, RecommendationsApi api,
      ApiCallProcessor apiCallProcessor, CoroutineDispatcher coroutineDispatcher) {
    // Direct callers such as tests can pass their own API, processor and dispatcher here; a null
    // return from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendationsNetworkDatasource(api, apiCallProcessor, coroutineDispatcher));
  }
}
