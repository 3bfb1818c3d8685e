/*
 * Supplies BottomNavigationBarViewModel for Dagger. On each get() it takes a CoroutineDispatcher
 * from the stored provider and passes it to the constructor through newInstance.
 */
package com.callevik.attendee.rebranding.bottomnav.ui.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BottomNavigationBarViewModel_Factory implements Factory<BottomNavigationBarViewModel> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public BottomNavigationBarViewModel_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BottomNavigationBarViewModel get() {
    // This factory caches nothing, so every call builds a new view model with whatever dispatcher
    // the provider returns at that time.
    return newInstance(dispatcherProvider.get());
  }

  public static BottomNavigationBarViewModel_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new BottomNavigationBarViewModel_Factory(dispatcherProvider);
  }

  public static BottomNavigationBarViewModel newInstance(CoroutineDispatcher dispatcher) {
    return new BottomNavigationBarViewModel(dispatcher);
  }
}
