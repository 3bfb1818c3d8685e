/*
 * Supplies SetSelectedSearchFilters objects to Dagger from two stored providers, one for a
 * SearchFilterRepository and one for a CoroutineDispatcher. Each get() asks both providers for a
 * value and hands the values to newInstance, which calls the constructor. The static create method
 * only wraps the two providers in a new factory.
 */
package com.callevik.android.features.search.domain.usecase;

import com.callevik.android.features.search.domain.repository.SearchFilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SetSelectedSearchFilters_Factory implements Factory<SetSelectedSearchFilters> {
  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public SetSelectedSearchFilters_Factory(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public SetSelectedSearchFilters get() {
    // Each call goes back to both providers, so whether two instances share a repository or
    // dispatcher depends on how those providers are scoped, not on this factory.
    return newInstance(searchFilterRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static SetSelectedSearchFilters_Factory create(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new SetSelectedSearchFilters_Factory(searchFilterRepositoryProvider, coroutineDispatcherProvider);
  }

  public static SetSelectedSearchFilters newInstance(
      SearchFilterRepository searchFilterRepository, CoroutineDispatcher coroutineDispatcher) {
    return new SetSelectedSearchFilters(searchFilterRepository, coroutineDispatcher);
  }
}
