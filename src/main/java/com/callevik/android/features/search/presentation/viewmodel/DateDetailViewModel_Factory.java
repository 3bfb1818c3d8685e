/*
 * Creates DateDetailViewModel instances for Dagger from four stored providers: filter observation,
 * date selection, analytics and a coroutine dispatcher. The constructor keeps the providers
 * without calling them. get() resolves all four together, in declaration order, and passes them to
 * newInstance. The static create and newInstance methods split those two steps, so a caller that
 * already holds the four objects can skip the providers.
 */
package com.callevik.android.features.search.presentation.viewmodel;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.features.search.domain.usecase.ObserveSearchFilters;
import com.callevik.android.features.search.domain.usecase.SelectDateFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DateDetailViewModel_Factory implements Factory<DateDetailViewModel> {
  private final Provider<ObserveSearchFilters> observeSearchFiltersProvider;

  private final Provider<SelectDateFilter> selectDateFilterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DateDetailViewModel_Factory(Provider<ObserveSearchFilters> observeSearchFiltersProvider,
      Provider<SelectDateFilter> selectDateFilterProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.observeSearchFiltersProvider = observeSearchFiltersProvider;
    this.selectDateFilterProvider = selectDateFilterProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DateDetailViewModel get() {
    // Arguments follow the constructor's parameter order. Every call queries each provider again,
    // so the providers' scoping decides which of these objects different view models share. This
    // factory keeps no reference to what it builds.
    return newInstance(observeSearchFiltersProvider.get(), selectDateFilterProvider.get(), analyticsProvider.get(), dispatcherProvider.get());
  }

  public static DateDetailViewModel_Factory create(
      Provider<ObserveSearchFilters> observeSearchFiltersProvider,
      Provider<SelectDateFilter> selectDateFilterProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DateDetailViewModel_Factory(observeSearchFiltersProvider, selectDateFilterProvider, analyticsProvider, dispatcherProvider);
  }

  public static DateDetailViewModel newInstance(ObserveSearchFilters observeSearchFilters,
      SelectDateFilter selectDateFilter, Analytics analytics,
      CoroutineDispatcher dispatcher) {
    return new DateDetailViewModel(observeSearchFilters, selectDateFilter, analytics, dispatcher);
  }
}
