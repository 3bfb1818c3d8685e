/*
 * Supplies UserProfileViewModel instances from six dependencies: a SavedStateHandle, the
 * GetSelectedInterests, GetUserInterestsState and GetCurrentLocation use cases, a
 * ProfileExperimentLogger and a CoroutineDispatcher. The constructor and create only store the
 * providers. Each get() call resolves all six in that order and passes the results to newInstance,
 * which builds a new view model. newInstance can also be called directly with ready objects,
 * bypassing the providers.
 */
package com.callevik.attendee.legacy.user.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.callevik.android.features.userprofile.domain.usecase.GetCurrentLocation;
import com.callevik.android.features.userprofile.domain.usecase.GetSelectedInterests;
import com.callevik.android.features.userprofile.domain.usecase.experiment.ProfileExperimentLogger;
import com.callevik.android.features.userprofile.ui.presentation.reducer.GetUserInterestsState;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetSelectedInterests> getSelectedInterestsProvider;

  private final Provider<GetUserInterestsState> getUserInterestsStateProvider;

  private final Provider<GetCurrentLocation> getCurrentLocationProvider;

  private final Provider<ProfileExperimentLogger> profileExperimentLoggerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * The constructor, create and newInstance all take their parameters in the same order as the
   * view model constructor. The order has to stay consistent across all three. Because all six
   * types differ, swapping two arguments would not compile.
   */
  public UserProfileViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSelectedInterests> getSelectedInterestsProvider,
      Provider<GetUserInterestsState> getUserInterestsStateProvider,
      Provider<GetCurrentLocation> getCurrentLocationProvider,
      Provider<ProfileExperimentLogger> profileExperimentLoggerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSelectedInterestsProvider = getSelectedInterestsProvider;
    this.getUserInterestsStateProvider = getUserInterestsStateProvider;
    this.getCurrentLocationProvider = getCurrentLocationProvider;
    this.profileExperimentLoggerProvider = profileExperimentLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // All six providers are queried again on every call. Nothing is cached in the factory, so
    // sharing between view models depends only on what each provider returns.
    return newInstance(savedStateHandleProvider.get(), getSelectedInterestsProvider.get(), getUserInterestsStateProvider.get(), getCurrentLocationProvider.get(), profileExperimentLoggerProvider.get(), dispatcherProvider.get());
  }

  public static UserProfileViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSelectedInterests> getSelectedInterestsProvider,
      Provider<GetUserInterestsState> getUserInterestsStateProvider,
      Provider<GetCurrentLocation> getCurrentLocationProvider,
      Provider<ProfileExperimentLogger> profileExperimentLoggerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UserProfileViewModel_Factory(savedStateHandleProvider, getSelectedInterestsProvider, getUserInterestsStateProvider, getCurrentLocationProvider, profileExperimentLoggerProvider, dispatcherProvider);
  }

  /**
   * Takes objects that are already resolved and always constructs a new UserProfileViewModel. No
   * null checks are made here.
   */
  public static UserProfileViewModel newInstance(SavedStateHandle savedStateHandle,
      GetSelectedInterests getSelectedInterests, GetUserInterestsState getUserInterestsState,
      GetCurrentLocation getCurrentLocation, ProfileExperimentLogger profileExperimentLogger,
      CoroutineDispatcher dispatcher) {
    return new UserProfileViewModel(savedStateHandle, getSelectedInterests, getUserInterestsState, getCurrentLocation, profileExperimentLogger, dispatcher);
  }
}
