/*
 * Creates FilterDetailViewModel instances for Dagger from four stored providers: filter
 * observation, filter updates through SetSearchFilters, analytics and a coroutine dispatcher. The
 * constructor only stores the providers. get() resolves all four at once and passes them to
 * newInstance, which calls the view model constructor. The static create and newInstance methods
 * expose those two steps separately, so the view model can also be built from ready objects
 * without providers.
 */
package com.callevik.android.features.search.presentation.viewmodel;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.features.search.domain.usecase.ObserveSearchFilters;
import com.callevik.android.features.search.domain.usecase.SetSearchFilters;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FilterDetailViewModel_Factory implements Factory<FilterDetailViewModel> {
  private final Provider<ObserveSearchFilters> observeSearchFiltersProvider;

  private final Provider<SetSearchFilters> setSearchFiltersProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FilterDetailViewModel_Factory(Provider<ObserveSearchFilters> observeSearchFiltersProvider,
      Provider<SetSearchFilters> setSearchFiltersProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.observeSearchFiltersProvider = observeSearchFiltersProvider;
    this.setSearchFiltersProvider = setSearchFiltersProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FilterDetailViewModel get() {
    // The values are read in constructor parameter order. A new query goes to every provider on
    // each call, so whether separate view models share a SetSearchFilters or an Analytics object
    // depends on the providers' scoping.
    return newInstance(observeSearchFiltersProvider.get(), setSearchFiltersProvider.get(), analyticsProvider.get(), dispatcherProvider.get());
  }

  public static FilterDetailViewModel_Factory create(
      Provider<ObserveSearchFilters> observeSearchFiltersProvider,
      Provider<SetSearchFilters> setSearchFiltersProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FilterDetailViewModel_Factory(observeSearchFiltersProvider, setSearchFiltersProvider, analyticsProvider, dispatcherProvider);
  }

  public static FilterDetailViewModel newInstance(ObserveSearchFilters observeSearchFilters,
      SetSearchFilters setSearchFilters, Analytics analytics, CoroutineDispatcher dispatcher) {
    return new FilterDetailViewModel(observeSearchFilters, setSearchFilters, analytics, dispatcher);
  }
}
