/*
 * Supplies GetAutocompleteResults objects to Dagger from two providers, one for
 * AutocompleteRepository and one for SearchFilterRepository. Both providers are stored at
 * construction and are first read when get() runs. get() asks each provider for an instance and
 * passes them to newInstance, which calls the GetAutocompleteResults constructor directly.
 */
package com.callevik.android.features.search.domain.usecase;

import com.callevik.android.features.search.domain.repository.AutocompleteRepository;
import com.callevik.android.features.search.domain.repository.SearchFilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAutocompleteResults_Factory implements Factory<GetAutocompleteResults> {
  private final Provider<AutocompleteRepository> autocompleteRepositoryProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public GetAutocompleteResults_Factory(
      Provider<AutocompleteRepository> autocompleteRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.autocompleteRepositoryProvider = autocompleteRepositoryProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public GetAutocompleteResults get() {
    // The arguments follow the target constructor's parameter order, autocomplete repository first
    // and then filter repository. A new GetAutocompleteResults is built on every call. Whether the
    // repositories are shared instances is decided by the providers and not by this factory.
    return newInstance(autocompleteRepositoryProvider.get(), searchFilterRepositoryProvider.get());
  }

  public static GetAutocompleteResults_Factory create(
      Provider<AutocompleteRepository> autocompleteRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new GetAutocompleteResults_Factory(autocompleteRepositoryProvider, searchFilterRepositoryProvider);
  }

  public static GetAutocompleteResults newInstance(
      AutocompleteRepository autocompleteRepository,
      SearchFilterRepository searchFilterRepository) {
    return new GetAutocompleteResults(autocompleteRepository, searchFilterRepository);
  }
}
