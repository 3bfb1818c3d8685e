/*
 * Creates a SummaryViewModel for Dagger, taking its GetEventAbout use case from a provider. Each
 * get resolves the provider and builds a new view model through newInstance.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel;

import com.callevik.android.features.eventdetails.domain.usecase.GetEventAbout;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SummaryViewModel_Factory implements Factory<SummaryViewModel> {
  private final Provider<GetEventAbout> getEventAboutProvider;

  public SummaryViewModel_Factory(Provider<GetEventAbout> getEventAboutProvider) {
    this.getEventAboutProvider = getEventAboutProvider;
  }

  @Override
  public SummaryViewModel get() {
    return newInstance(getEventAboutProvider.get());
  }

  public static SummaryViewModel_Factory create(
      Provider<GetEventAbout> getEventAboutProvider) {
    return new SummaryViewModel_Factory(getEventAboutProvider);
  }

  // Builds the view model directly from a GetEventAbout the caller already holds, without any
  // provider.
  public static SummaryViewModel newInstance(GetEventAbout getEventAbout) {
    return new SummaryViewModel(getEventAbout);
  }
}
