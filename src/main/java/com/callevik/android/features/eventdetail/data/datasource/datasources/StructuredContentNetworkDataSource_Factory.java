/*
 * Builds StructuredContentNetworkDataSource through its constructor from an EventApi and an
 * ApiCallProcessor supplied by two providers. Both providers are resolved only when get() runs,
 * once per call, and the results go straight to newInstance. Each request therefore yields a new
 * data source built from whatever those providers return at that moment.
 */
package com.callevik.android.features.eventdetail.data.datasource.datasources;

import com.callevik.android.features.eventdetail.data.datasource.api.EventApi;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StructuredContentNetworkDataSource_Factory implements Factory<StructuredContentNetworkDataSource> {
  private final Provider<EventApi> apiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  public StructuredContentNetworkDataSource_Factory(Provider<EventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider) {
    this.apiProvider = apiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
  }

  @Override
  public StructuredContentNetworkDataSource get() {
    return newInstance(apiProvider.get(), apiCallProcessorProvider.get());
  }

  public static StructuredContentNetworkDataSource_Factory create(Provider<EventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider) {
    return new StructuredContentNetworkDataSource_Factory(apiProvider, apiCallProcessorProvider);
  }

  // Usable without providers when the caller already holds both arguments. The arguments reach the
  // constructor as given, with no null check.
  public static StructuredContentNetworkDataSource newInstance(EventApi api,
      ApiCallProcessor apiCallProcessor) {
    return new StructuredContentNetworkDataSource(api, apiCallProcessor);
  }
}
