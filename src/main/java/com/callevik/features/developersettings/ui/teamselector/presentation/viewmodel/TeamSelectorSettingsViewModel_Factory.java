/*
 * Creates TeamSelectorSettingsViewModel for Dagger from a single CoroutineDispatcher dependency.
 * get reads the dispatcher provider and passes the result to newInstance, which invokes the
 * constructor. create builds a new factory around the given provider without resolving it.
 */
package com.callevik.features.developersettings.ui.teamselector.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TeamSelectorSettingsViewModel_Factory implements Factory<TeamSelectorSettingsViewModel> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TeamSelectorSettingsViewModel_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TeamSelectorSettingsViewModel get() {
    // The dispatcher is fetched anew for each view model instead of once at construction, so
    // provider scoping decides whether view models share it.
    return newInstance(dispatcherProvider.get());
  }

  public static TeamSelectorSettingsViewModel_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TeamSelectorSettingsViewModel_Factory(dispatcherProvider);
  }

  public static TeamSelectorSettingsViewModel newInstance(CoroutineDispatcher dispatcher) {
    return new TeamSelectorSettingsViewModel(dispatcher);
  }
}
