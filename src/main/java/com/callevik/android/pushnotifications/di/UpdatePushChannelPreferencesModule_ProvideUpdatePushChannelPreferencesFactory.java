/*
 * Supplies UpdatePushChannelPreferences by resolving the PushNotificationsRepository and passing
 * it to the module's provideUpdatePushChannelPreferences method. Like the observe factory, it has
 * one repository dependency, a static construction path and a get() that resolves the repository
 * each time.
 */
package com.callevik.android.pushnotifications.di;

import com.callevik.android.pushnotifications.domain.repository.PushNotificationsRepository;
import com.callevik.android.pushnotifications.domain.usecase.UpdatePushChannelPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdatePushChannelPreferencesModule_ProvideUpdatePushChannelPreferencesFactory implements Provider<UpdatePushChannelPreferences> {
  private final UpdatePushChannelPreferencesModule module;

  private final Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider;

  public UpdatePushChannelPreferencesModule_ProvideUpdatePushChannelPreferencesFactory(
      UpdatePushChannelPreferencesModule module,
      Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider) {
    this.module = module;
    this.pushNotificationsRepositoryProvider = pushNotificationsRepositoryProvider;
  }

  public static UpdatePushChannelPreferences provideUpdatePushChannelPreferences(
      UpdatePushChannelPreferencesModule instance,
      PushNotificationsRepository pushNotificationsRepository) {
    // A null result is turned into a NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdatePushChannelPreferences(pushNotificationsRepository));
  }

  @Override
  public UpdatePushChannelPreferences get() {
    // The repository provider is asked on each call.
    return provideUpdatePushChannelPreferences(module, pushNotificationsRepositoryProvider.get());
  }
}
