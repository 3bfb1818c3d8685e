/*
 * Supplies a SeasonalBannerApi to Dagger by taking a Retrofit from its provider and handing it to
 * the module's provide method. The static method does the same job for a caller that already holds
 * a Retrofit.
 */
package com.callevik.android.features.seasonalbanner.data.di;

import com.callevik.android.features.seasonalbanner.data.datasource.api.SeasonalBannerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SeasonalBannerNetworkDatasourceModule_ProvideSeasonalBannerApi$seasonalbanner_attendeePlaystoreReleaseFactory implements Factory<SeasonalBannerApi> {
  private final SeasonalBannerNetworkDatasourceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SeasonalBannerNetworkDatasourceModule_ProvideSeasonalBannerApi$seasonalbanner_attendeePlaystoreReleaseFactory(SeasonalBannerNetworkDatasourceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SeasonalBannerApi get() {
    // The Retrofit provider is asked on every call, so whether the same API object comes back each
    // time depends on the provider's scope, not on this factory.
    return provideSeasonalBannerApi$seasonalbanner_attendeePlaystoreRelease(module, retrofitProvider.get());
  }

  public static SeasonalBannerApi provideSeasonalBannerApi$seasonalbanner_attendeePlaystoreRelease(SeasonalBannerNetworkDatasourceModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null API fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideSeasonalBannerApi$seasonalbanner_attendeePlaystoreRelease(retrofit));
  }
}
