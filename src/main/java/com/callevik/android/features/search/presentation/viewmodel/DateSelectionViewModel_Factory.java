/*
 * Builds DateSelectionViewModel instances for Dagger from a SelectDateFilter provider and a
 * CoroutineDispatcher provider. Both are held unresolved until get(), which asks each one for a
 * value and forwards the values to newInstance. The static create method is an alternative way to
 * call the constructor.
 */
package com.callevik.android.features.search.presentation.viewmodel;

import com.callevik.android.features.search.domain.usecase.SelectDateFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DateSelectionViewModel_Factory implements Factory<DateSelectionViewModel> {
  private final Provider<SelectDateFilter> selectDateFilterProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DateSelectionViewModel_Factory(Provider<SelectDateFilter> selectDateFilterProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.selectDateFilterProvider = selectDateFilterProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DateSelectionViewModel get() {
    // The selector comes first and the dispatcher second, matching newInstance. Each call goes
    // back to both providers, and nothing is cached in the factory between calls.
    return newInstance(selectDateFilterProvider.get(), dispatcherProvider.get());
  }

  public static DateSelectionViewModel_Factory create(
      Provider<SelectDateFilter> selectDateFilterProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DateSelectionViewModel_Factory(selectDateFilterProvider, dispatcherProvider);
  }

  public static DateSelectionViewModel newInstance(SelectDateFilter selectDateFilter,
      CoroutineDispatcher dispatcher) {
    return new DateSelectionViewModel(selectDateFilter, dispatcher);
  }
}
