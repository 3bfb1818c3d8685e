/*
 * Supplies SelectDateFilter objects to Dagger from a single SearchFilterRepository provider. It
 * stores the provider at construction, and each get() call resolves it and passes the repository
 * to newInstance.
 */
package com.callevik.android.features.search.domain.usecase;

import com.callevik.android.features.search.domain.repository.SearchFilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectDateFilter_Factory implements Factory<SelectDateFilter> {
  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public SelectDateFilter_Factory(Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public SelectDateFilter get() {
    // The repository is obtained here on each call rather than cached by the factory.
    return newInstance(searchFilterRepositoryProvider.get());
  }

  public static SelectDateFilter_Factory create(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new SelectDateFilter_Factory(searchFilterRepositoryProvider);
  }

  public static SelectDateFilter newInstance(SearchFilterRepository searchFilterRepository) {
    return new SelectDateFilter(searchFilterRepository);
  }
}
