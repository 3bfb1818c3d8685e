/*
 * Supplies ObserveSearchResults objects to Dagger from a SearchRepository provider. It stores the
 * provider and, on each get() call, resolves a repository and passes it to newInstance.
 */
package com.callevik.android.features.search.domain.usecase;

import com.callevik.android.features.search.domain.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveSearchResults_Factory implements Factory<ObserveSearchResults> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public ObserveSearchResults_Factory(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public ObserveSearchResults get() {
    // The repository is looked up here rather than when the factory is built, so construction
    // resolves nothing.
    return newInstance(searchRepositoryProvider.get());
  }

  public static ObserveSearchResults_Factory create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new ObserveSearchResults_Factory(searchRepositoryProvider);
  }

  public static ObserveSearchResults newInstance(SearchRepository searchRepository) {
    return new ObserveSearchResults(searchRepository);
  }
}
