/*
 * Creates TeamSettingsViewModel for Dagger, whose only dependency is a CoroutineDispatcher. The
 * stored provider is read on each get call and its result is passed through newInstance to the
 * constructor. create only wraps a provider in a new factory.
 */
package com.callevik.features.developersettings.ui.team.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TeamSettingsViewModel_Factory implements Factory<TeamSettingsViewModel> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TeamSettingsViewModel_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TeamSettingsViewModel get() {
    return newInstance(dispatcherProvider.get());
  }

  public static TeamSettingsViewModel_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TeamSettingsViewModel_Factory(dispatcherProvider);
  }

  public static TeamSettingsViewModel newInstance(CoroutineDispatcher dispatcher) {
    return new TeamSettingsViewModel(dispatcher);
  }
}
