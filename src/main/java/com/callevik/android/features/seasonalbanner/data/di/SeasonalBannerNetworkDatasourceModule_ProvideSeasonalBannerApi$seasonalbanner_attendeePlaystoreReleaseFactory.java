package com.callevik.android.features.seasonalbanner.data.di;

import com.callevik.android.features.seasonalbanner.data.datasource.api.SeasonalBannerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Dagger factory for the module's SeasonalBannerApi binding; the static method lets generated
 * components call the module method directly.
 */
public final class SeasonalBannerNetworkDatasourceModule_ProvideSeasonalBannerApi$seasonalbanner_attendeePlaystoreReleaseFactory implements Factory<SeasonalBannerApi> {
  public static SeasonalBannerApi provideSeasonalBannerApi$seasonalbanner_attendeePlaystoreRelease(SeasonalBannerNetworkDatasourceModule instance,
      Retrofit retrofit) {
    // A null returned from the module's provides method throws here, since Dagger bindings must
    // not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideSeasonalBannerApi$seasonalbanner_attendeePlaystoreRelease(retrofit));
  }
}
