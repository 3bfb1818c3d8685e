/*
 * Supplies ObserveCurrentUserId by fetching ObserveUserState on each get() call and letting
 * ExperimentsModule derive the current-user-id use case from it. A null result is rejected before
 * it reaches callers.
 */
package com.callevik.android.shared.bindings.experiments;

import com.callevik.android.configuration.di.ObserveCurrentUserId;
import com.callevik.shared.user.domain.usecase.ObserveUserState;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExperimentsModule_ProvideCurrentUserIdFactory implements Provider<ObserveCurrentUserId> {
  private final ExperimentsModule module;

  /**
   * A Provider rather than an instance, so ObserveUserState is looked up only when a value is
   * requested.
   */
  private final Provider<ObserveUserState> observeUserStateProvider;

  public ExperimentsModule_ProvideCurrentUserIdFactory(ExperimentsModule module,
      Provider<ObserveUserState> observeUserStateProvider) {
    this.module = module;
    this.observeUserStateProvider = observeUserStateProvider;
  }

  @Override
  public ObserveCurrentUserId get() {
    return provideCurrentUserId(module, observeUserStateProvider.get());
  }

  public static ObserveCurrentUserId provideCurrentUserId(ExperimentsModule instance,
      ObserveUserState observeUserState) {
    // The module receives the use case as given; NullPointerException is thrown if it returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentUserId(observeUserState));
  }
}
