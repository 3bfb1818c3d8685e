/*
 * Supplies LoadSearchFilters objects to Dagger from a SearchFilterRepository provider, an
 * ObserveUserSelectedLocation provider and a CoroutineDispatcher provider. CoroutineDispatcher is
 * the kotlinx.coroutines type. The constructor and create only store the three providers. get()
 * resolves them and passes them in constructor order to newInstance.
 */
package com.callevik.android.features.search.domain.usecase;

import com.callevik.android.features.search.domain.repository.SearchFilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadSearchFilters_Factory implements Factory<LoadSearchFilters> {
  private final Provider<SearchFilterRepository> searchFiltersRepositoryProvider;

  private final Provider<ObserveUserSelectedLocation> observeUserSelectedLocationProvider;

  /**
   * Provider of the kotlinx.coroutines dispatcher handed to LoadSearchFilters. Which dispatcher it
   * yields is fixed by its binding, not here.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public LoadSearchFilters_Factory(Provider<SearchFilterRepository> searchFiltersRepositoryProvider,
      Provider<ObserveUserSelectedLocation> observeUserSelectedLocationProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.searchFiltersRepositoryProvider = searchFiltersRepositoryProvider;
    this.observeUserSelectedLocationProvider = observeUserSelectedLocationProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public LoadSearchFilters get() {
    // All three providers are read on each call before the LoadSearchFilters constructor runs, and
    // each call returns a distinct LoadSearchFilters.
    return newInstance(searchFiltersRepositoryProvider.get(), observeUserSelectedLocationProvider.get(), coroutineDispatcherProvider.get());
  }

  public static LoadSearchFilters_Factory create(
      Provider<SearchFilterRepository> searchFiltersRepositoryProvider,
      Provider<ObserveUserSelectedLocation> observeUserSelectedLocationProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new LoadSearchFilters_Factory(searchFiltersRepositoryProvider, observeUserSelectedLocationProvider, coroutineDispatcherProvider);
  }

  /**
   * Passes the repository, location observer and dispatcher straight through to the
   * LoadSearchFilters constructor, letting callers with ready instances skip the providers.
   */
  public static LoadSearchFilters newInstance(SearchFilterRepository searchFiltersRepository,
      ObserveUserSelectedLocation observeUserSelectedLocation,
      CoroutineDispatcher coroutineDispatcher) {
    return new LoadSearchFilters(searchFiltersRepository, observeUserSelectedLocation, coroutineDispatcher);
  }
}
