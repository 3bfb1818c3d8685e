/*
 * Supplies SelectSearchFilter objects to Dagger from a single SearchFilterRepository provider. The
 * constructor and create only store the provider, and each get() call resolves a repository and
 * hands it to newInstance, which runs the constructor.
 */
package com.callevik.android.features.search.domain.usecase;

import com.callevik.android.features.search.domain.repository.SearchFilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectSearchFilter_Factory implements Factory<SelectSearchFilter> {
  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public SelectSearchFilter_Factory(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public SelectSearchFilter get() {
    // Nothing is cached in the factory, so every call builds a new SelectSearchFilter around
    // whatever repository the provider returns.
    return newInstance(searchFilterRepositoryProvider.get());
  }

  public static SelectSearchFilter_Factory create(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new SelectSearchFilter_Factory(searchFilterRepositoryProvider);
  }

  public static SelectSearchFilter newInstance(SearchFilterRepository searchFilterRepository) {
    return new SelectSearchFilter(searchFilterRepository);
  }
}
