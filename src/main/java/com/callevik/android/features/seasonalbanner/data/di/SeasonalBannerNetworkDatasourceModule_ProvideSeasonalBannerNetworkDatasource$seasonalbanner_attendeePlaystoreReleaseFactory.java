package com.callevik.android.features.seasonalbanner.data.di;

import com.callevik.android.features.seasonalbanner.data.datasource.SeasonalBannerNetworkDatasource;
import com.callevik.android.features.seasonalbanner.data.datasource.api.SeasonalBannerApi;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger factory for the module's SeasonalBannerNetworkDatasource binding, built from the API, the
 * call processor and an IO dispatcher.
 */
public final class SeasonalBannerNetworkDatasourceModule_ProvideSeasonalBannerNetworkDatasource$seasonalbanner_attendeePlaystoreReleaseFactory implements Factory<SeasonalBannerNetworkDatasource> {
  public static SeasonalBannerNetworkDatasource provideSeasonalBannerNetworkDatasource$seasonalbanner_attendeePlaystoreRelease(
      SeasonalBannerNetworkDatasourceModule instance, SeasonalBannerApi seasonalBannerApi,
      ApiCallProcessor apiCallProcessor, CoroutineDispatcher ioDispatcher) {
    // Arguments pass straight through in the module's order; a null result from the module throws
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSeasonalBannerNetworkDatasource$seasonalbanner_attendeePlaystoreRelease(seasonalBannerApi, apiCallProcessor, ioDispatcher));
  }
}
