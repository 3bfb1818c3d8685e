/*
 * Supplies a CityBrowseNetworkDatasource built by CityBrowseNetworkDatasourceModule from the
 * city-browse API, an ApiCallProcessor and a CoroutineDispatcher. Construction stores only the
 * module and three providers. get() resolves the three dependencies and passes them to the static
 * method, which delegates to the module and checks its result.
 */
package com.callevik.android.features.truefeed.data.di.feed.citybrowse;

import com.callevik.android.features.truefeed.data.datasource.api.citybrowse.CityBrowseApi;
import com.callevik.android.features.truefeed.data.datasource.api.citybrowse.CityBrowseNetworkDatasource;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CityBrowseNetworkDatasourceModule_ProvideCityBrowseNetworkDatasourceFactory implements Factory<CityBrowseNetworkDatasource> {
  @Override
  public CityBrowseNetworkDatasource get() {
    // Provider order matches the static method's parameter order; the API is fetched first, and a
    // failing provider aborts before the module runs.
    return provideCityBrowseNetworkDatasource(instance, apiProvider.get(), apiCallProcessorProvider.get(), coroutineDispatcherProvider.get());
  }

  private final CityBrowseNetworkDatasourceModule instance;

  private final Provider<CityBrowseApi> apiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public CityBrowseNetworkDatasourceModule_ProvideCityBrowseNetworkDatasourceFactory(
      CityBrowseNetworkDatasourceModule instance, Provider<CityBrowseApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.instance = instance;
    this.apiProvider = apiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  public static CityBrowseNetworkDatasource provideCityBrowseNetworkDatasource(
      CityBrowseNetworkDatasourceModule instance, CityBrowseApi api,
      ApiCallProcessor apiCallProcessor, CoroutineDispatcher coroutineDispatcher) {
    // The module's return value is checked for null and a NullPointerException is thrown if it is.
    return Preconditions.checkNotNullFromProvides(instance.provideCityBrowseNetworkDatasource(api, apiCallProcessor, coroutineDispatcher));
  }
}
