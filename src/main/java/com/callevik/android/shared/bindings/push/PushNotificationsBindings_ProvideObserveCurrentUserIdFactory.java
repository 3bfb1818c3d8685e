/*
 * Provides ObserveCurrentUserId by taking an ObserveUserState from its provider and handing it to
 * provideObserveCurrentUserId on the PushNotificationsBindings instance. Each get asks both again,
 * and a null result makes the factory throw.
 */
package com.callevik.android.shared.bindings.push;

import com.callevik.android.integrations.onesignal.ObserveCurrentUserId;
import com.callevik.shared.user.domain.usecase.ObserveUserState;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsBindings_ProvideObserveCurrentUserIdFactory implements Provider<ObserveCurrentUserId> {
  private final PushNotificationsBindings module;

  private final Provider<ObserveUserState> observeUserStateProvider;

  public PushNotificationsBindings_ProvideObserveCurrentUserIdFactory(
      PushNotificationsBindings module, Provider<ObserveUserState> observeUserStateProvider) {
    this.module = module;
    // Only the provider is kept, not an ObserveUserState; the value is looked up later, in get.
    this.observeUserStateProvider = observeUserStateProvider;
  }

  @Override
  public ObserveCurrentUserId get() {
    // Each call resolves a fresh ObserveUserState from the provider before asking the module.
    return provideObserveCurrentUserId(module, observeUserStateProvider.get());
  }

  public static ObserveCurrentUserId provideObserveCurrentUserId(PushNotificationsBindings instance,
      ObserveUserState observeUserState) {
    // The result is checked for null here, so the module method must return a value.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveCurrentUserId(observeUserState));
  }
}
