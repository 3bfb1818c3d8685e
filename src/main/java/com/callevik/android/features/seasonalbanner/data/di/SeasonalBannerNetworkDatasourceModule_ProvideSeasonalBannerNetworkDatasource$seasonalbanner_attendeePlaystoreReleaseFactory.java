/*
 * Builds a SeasonalBannerNetworkDatasource for Dagger from three inputs: a SeasonalBannerApi, an
 * ApiCallProcessor and a CoroutineDispatcher passed as the IO dispatcher. get() resolves each
 * provider and passes the results to the static method, which calls the module and rejects a null
 * result. Its SeasonalBannerApi input is the same type that the neighbouring factory builds from
 * Retrofit, so a failure in that factory surfaces here too.
 */
package com.callevik.android.features.seasonalbanner.data.di;

import com.callevik.android.features.seasonalbanner.data.datasource.SeasonalBannerNetworkDatasource;
import com.callevik.android.features.seasonalbanner.data.datasource.api.SeasonalBannerApi;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SeasonalBannerNetworkDatasourceModule_ProvideSeasonalBannerNetworkDatasource$seasonalbanner_attendeePlaystoreReleaseFactory implements Factory<SeasonalBannerNetworkDatasource> {
  private final SeasonalBannerNetworkDatasourceModule module;

  private final Provider<SeasonalBannerApi> seasonalBannerApiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  /**
   * The module receives this value as its ioDispatcher argument, but which dispatcher it actually
   * is depends on the binding that feeds this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SeasonalBannerNetworkDatasourceModule_ProvideSeasonalBannerNetworkDatasource$seasonalbanner_attendeePlaystoreReleaseFactory(SeasonalBannerNetworkDatasourceModule module,
      Provider<SeasonalBannerApi> seasonalBannerApiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.seasonalBannerApiProvider = seasonalBannerApiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SeasonalBannerNetworkDatasource get() {
    // The three providers are resolved left to right each time get() runs, and a provider that
    // throws stops the build before the module method is reached.
    return provideSeasonalBannerNetworkDatasource$seasonalbanner_attendeePlaystoreRelease(module, seasonalBannerApiProvider.get(), apiCallProcessorProvider.get(), ioDispatcherProvider.get());
  }

  public static SeasonalBannerNetworkDatasource provideSeasonalBannerNetworkDatasource$seasonalbanner_attendeePlaystoreRelease(
      SeasonalBannerNetworkDatasourceModule instance, SeasonalBannerApi seasonalBannerApi,
      ApiCallProcessor apiCallProcessor, CoroutineDispatcher ioDispatcher) {
    // A null return from the module method becomes a NullPointerException here instead of a null
    // datasource.
    return Preconditions.checkNotNullFromProvides(instance.provideSeasonalBannerNetworkDatasource$seasonalbanner_attendeePlaystoreRelease(seasonalBannerApi, apiCallProcessor, ioDispatcher));
  }
}
