/*
 * Supplies ObserveCityBrowse use cases built on a CityBrowseRepository. The constructor only
 * stores the provider and never calls it, so the repository is looked up only when get runs, not
 * when the factory is made. newInstance performs the actual construction, both for get and for
 * direct callers.
 */
package com.callevik.android.features.truefeed.domain.usecase;

import com.callevik.android.features.truefeed.domain.repository.CityBrowseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveCityBrowse_Factory implements Factory<ObserveCityBrowse> {
  private final Provider<CityBrowseRepository> cityBrowseRepositoryProvider;

  public ObserveCityBrowse_Factory(Provider<CityBrowseRepository> cityBrowseRepositoryProvider) {
    this.cityBrowseRepositoryProvider = cityBrowseRepositoryProvider;
  }

  @Override
  public ObserveCityBrowse get() {
    return newInstance(cityBrowseRepositoryProvider.get());
  }

  public static ObserveCityBrowse_Factory create(
      Provider<CityBrowseRepository> cityBrowseRepositoryProvider) {
    return new ObserveCityBrowse_Factory(cityBrowseRepositoryProvider);
  }

  public static ObserveCityBrowse newInstance(CityBrowseRepository cityBrowseRepository) {
    return new ObserveCityBrowse(cityBrowseRepository);
  }
}
