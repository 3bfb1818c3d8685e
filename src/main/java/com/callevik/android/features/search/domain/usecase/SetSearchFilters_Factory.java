/*
 * Builds SetSearchFilters objects for Dagger by asking one stored SearchFilterRepository provider
 * for a value on each get() call and passing it to the constructor. The provider is kept as is, so
 * nothing is resolved until get() runs. The static create and newInstance methods split those two
 * steps.
 */
package com.callevik.android.features.search.domain.usecase;

import com.callevik.android.features.search.domain.repository.SearchFilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetSearchFilters_Factory implements Factory<SetSearchFilters> {
  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public SetSearchFilters_Factory(Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public SetSearchFilters get() {
    return newInstance(searchFilterRepositoryProvider.get());
  }

  public static SetSearchFilters_Factory create(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new SetSearchFilters_Factory(searchFilterRepositoryProvider);
  }

  public static SetSearchFilters newInstance(SearchFilterRepository searchFilterRepository) {
    return new SetSearchFilters(searchFilterRepository);
  }
}
