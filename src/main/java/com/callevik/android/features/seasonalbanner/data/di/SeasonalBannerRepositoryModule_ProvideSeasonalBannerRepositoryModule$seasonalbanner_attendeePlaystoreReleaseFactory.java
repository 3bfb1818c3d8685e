/*
 * Supplies a SeasonalBannerRepository to Dagger by handing a SeasonalBannerNetworkDatasource to
 * the repository module's provide method. Callers receive only the repository interface and never
 * see the datasource. The datasource is the type that the network datasource factory in this
 * package builds, so this factory sits at the end of that chain.
 */
package com.callevik.android.features.seasonalbanner.data.di;

import com.callevik.android.features.seasonalbanner.data.datasource.SeasonalBannerNetworkDatasource;
import com.callevik.android.features.seasonalbanner.domain.repository.SeasonalBannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SeasonalBannerRepositoryModule_ProvideSeasonalBannerRepositoryModule$seasonalbanner_attendeePlaystoreReleaseFactory implements Factory<SeasonalBannerRepository> {
  private final SeasonalBannerRepositoryModule module;

  private final Provider<SeasonalBannerNetworkDatasource> datasourceProvider;

  public SeasonalBannerRepositoryModule_ProvideSeasonalBannerRepositoryModule$seasonalbanner_attendeePlaystoreReleaseFactory(
      SeasonalBannerRepositoryModule module, Provider<SeasonalBannerNetworkDatasource> datasourceProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public SeasonalBannerRepository get() {
    // The datasource provider is asked again on every call, so any sharing of the repository or
    // datasource comes from provider scope.
    return provideSeasonalBannerRepositoryModule$seasonalbanner_attendeePlaystoreRelease(module, datasourceProvider.get());
  }

  public static SeasonalBannerRepository provideSeasonalBannerRepositoryModule$seasonalbanner_attendeePlaystoreRelease(
      SeasonalBannerRepositoryModule instance, SeasonalBannerNetworkDatasource datasource) {
    // A null repository from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideSeasonalBannerRepositoryModule$seasonalbanner_attendeePlaystoreRelease(datasource));
  }
}
