/*
 * Creates a GetSelectedSearchFilters use case for Dagger from a SearchFilterRepository. get
 * resolves the stored provider on every call and hands the repository to newInstance, so this
 * class keeps no instance between calls. create and the public constructor both only wrap a
 * provider and do no work up front.
 */
package com.callevik.android.features.search.domain.usecase;

import com.callevik.android.features.search.domain.repository.SearchFilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSelectedSearchFilters_Factory implements Factory<GetSelectedSearchFilters> {
  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public GetSelectedSearchFilters_Factory(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public GetSelectedSearchFilters get() {
    // The provider is resolved here rather than in the constructor, so a repository is made only
    // when a use case is asked for.
    return newInstance(searchFilterRepositoryProvider.get());
  }

  public static GetSelectedSearchFilters_Factory create(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new GetSelectedSearchFilters_Factory(searchFilterRepositoryProvider);
  }

  // For callers that already hold a repository; no provider is involved.
  public static GetSelectedSearchFilters newInstance(
      SearchFilterRepository searchFilterRepository) {
    return new GetSelectedSearchFilters(searchFilterRepository);
  }
}
