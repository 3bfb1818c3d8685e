/*
 * Constructs DeveloperSettingsViewModel for Dagger from two providers, one for the
 * GetStatsigStableId use case and one for a CoroutineDispatcher. get resolves both providers in
 * the constructor's argument order and hands the results to newInstance, which calls the
 * constructor directly. create only wraps the two providers in a new factory.
 */
package com.callevik.features.developersettings.ui.developer.presentation.viewmodel;

import com.callevik.android.integrations.statsig.usecase.GetStatsigStableId;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeveloperSettingsViewModel_Factory implements Factory<DeveloperSettingsViewModel> {
  private final Provider<GetStatsigStableId> getStatsigStableIdProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeveloperSettingsViewModel_Factory(
      Provider<GetStatsigStableId> getStatsigStableIdProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getStatsigStableIdProvider = getStatsigStableIdProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeveloperSettingsViewModel get() {
    // Both providers are queried on each get call, so each view model receives whatever instances
    // those providers currently return rather than values captured when the factory was built.
    return newInstance(getStatsigStableIdProvider.get(), dispatcherProvider.get());
  }

  public static DeveloperSettingsViewModel_Factory create(
      Provider<GetStatsigStableId> getStatsigStableIdProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeveloperSettingsViewModel_Factory(getStatsigStableIdProvider, dispatcherProvider);
  }

  public static DeveloperSettingsViewModel newInstance(GetStatsigStableId getStatsigStableId,
      CoroutineDispatcher dispatcher) {
    return new DeveloperSettingsViewModel(getStatsigStableId, dispatcher);
  }
}
