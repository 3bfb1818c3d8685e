/*
 * Builds LocationPickerViewModel objects for Dagger by taking a SavedStateHandle and a
 * LocationPickerAnalytics from their providers on each get call and passing them to the view model
 * constructor.
 */
package com.callevik.attendee.legacy.location.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.callevik.attendee.legacy.location.analytics.LocationPickerAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationPickerViewModel_Factory implements Factory<LocationPickerViewModel> {
  private final Provider<SavedStateHandle> savedStateProvider;

  private final Provider<LocationPickerAnalytics> analyticsProvider;

  public LocationPickerViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<LocationPickerAnalytics> analyticsProvider) {
    this.savedStateProvider = savedStateProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LocationPickerViewModel get() {
    // Both providers are queried again on every call, so each call yields a new view model.
    // Whether the handle or the analytics object is shared depends on how those providers are
    // bound.
    return newInstance(savedStateProvider.get(), analyticsProvider.get());
  }

  public static LocationPickerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateProvider,
      Provider<LocationPickerAnalytics> analyticsProvider) {
    return new LocationPickerViewModel_Factory(savedStateProvider, analyticsProvider);
  }

  public static LocationPickerViewModel newInstance(SavedStateHandle savedState,
      LocationPickerAnalytics analytics) {
    return new LocationPickerViewModel(savedState, analytics);
  }
}
