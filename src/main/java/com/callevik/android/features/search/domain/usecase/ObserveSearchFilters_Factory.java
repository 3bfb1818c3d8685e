/*
 * Supplies ObserveSearchFilters objects to Dagger from a single SearchFilterRepository provider.
 * It stores the provider and passes a resolved repository to newInstance on each get() call.
 */
package com.callevik.android.features.search.domain.usecase;

import com.callevik.android.features.search.domain.repository.SearchFilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveSearchFilters_Factory implements Factory<ObserveSearchFilters> {
  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public ObserveSearchFilters_Factory(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public ObserveSearchFilters get() {
    // Each call builds a new ObserveSearchFilters. Whether they share one repository depends on
    // the provider's binding.
    return newInstance(searchFilterRepositoryProvider.get());
  }

  public static ObserveSearchFilters_Factory create(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new ObserveSearchFilters_Factory(searchFilterRepositoryProvider);
  }

  public static ObserveSearchFilters newInstance(SearchFilterRepository searchFilterRepository) {
    return new ObserveSearchFilters(searchFilterRepository);
  }
}
