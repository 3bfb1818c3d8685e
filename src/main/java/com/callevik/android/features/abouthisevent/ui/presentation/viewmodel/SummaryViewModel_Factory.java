/*
 * Builds SummaryViewModel for Dagger from a GetEventAbout provider and a CoroutineDispatcher
 * provider. get() reads both and passes them to newInstance, which calls the constructor, so every
 * get() yields a separate view model. The dispatcher is whichever CoroutineDispatcher binding the
 * graph supplies.
 */
package com.callevik.android.features.abouthisevent.ui.presentation.viewmodel;

import com.callevik.android.features.aboutthisevent.core.domain.usecase.GetEventAbout;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SummaryViewModel_Factory implements Factory<SummaryViewModel> {
  private final Provider<GetEventAbout> getEventAboutProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SummaryViewModel_Factory(Provider<GetEventAbout> getEventAboutProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getEventAboutProvider = getEventAboutProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SummaryViewModel get() {
    return newInstance(getEventAboutProvider.get(), dispatcherProvider.get());
  }

  public static SummaryViewModel_Factory create(Provider<GetEventAbout> getEventAboutProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SummaryViewModel_Factory(getEventAboutProvider, dispatcherProvider);
  }

  public static SummaryViewModel newInstance(GetEventAbout getEventAbout,
      CoroutineDispatcher dispatcher) {
    // Argument order is fixed by the SummaryViewModel constructor: use case first, dispatcher
    // second.
    return new SummaryViewModel(getEventAbout, dispatcher);
  }
}
