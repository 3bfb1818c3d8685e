/*
 * Supplies SearchQuerySubmitted objects to Dagger from a single SearchFilterRepository provider.
 * The constructor and create store the provider, and each get() call resolves it and passes the
 * repository to newInstance.
 */
package com.callevik.android.features.search.domain.usecase;

import com.callevik.android.features.search.domain.repository.SearchFilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchQuerySubmitted_Factory implements Factory<SearchQuerySubmitted> {
  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public SearchQuerySubmitted_Factory(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public SearchQuerySubmitted get() {
    // Each call returns a distinct SearchQuerySubmitted. Whether they all see one repository
    // depends on the provider's binding.
    return newInstance(searchFilterRepositoryProvider.get());
  }

  public static SearchQuerySubmitted_Factory create(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new SearchQuerySubmitted_Factory(searchFilterRepositoryProvider);
  }

  public static SearchQuerySubmitted newInstance(SearchFilterRepository searchFilterRepository) {
    return new SearchQuerySubmitted(searchFilterRepository);
  }
}
