/*
 * Supplies ObservePushChannelPreferences to Dagger by fetching a PushNotificationsRepository from
 * its provider and handing it to the module's provideObservePushChannelPreferences method. Callers
 * can use the static method to build the value without a factory instance. get() is the Provider
 * path and reads the repository afresh on each call.
 */
package com.callevik.android.pushnotifications.di;

import com.callevik.android.pushnotifications.domain.repository.PushNotificationsRepository;
import com.callevik.android.pushnotifications.domain.usecase.ObservePushChannelPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ObservePushChannelPreferencesModule_ProvideObservePushChannelPreferencesFactory implements Provider<ObservePushChannelPreferences> {
  private final ObservePushChannelPreferencesModule module;

  private final Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider;

  public ObservePushChannelPreferencesModule_ProvideObservePushChannelPreferencesFactory(
      ObservePushChannelPreferencesModule module,
      Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider) {
    this.module = module;
    this.pushNotificationsRepositoryProvider = pushNotificationsRepositoryProvider;
  }

  public static ObservePushChannelPreferences provideObservePushChannelPreferences(
      ObservePushChannelPreferencesModule instance,
      PushNotificationsRepository pushNotificationsRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideObservePushChannelPreferences(pushNotificationsRepository));
  }

  @Override
  public ObservePushChannelPreferences get() {
    return provideObservePushChannelPreferences(module, pushNotificationsRepositoryProvider.get());
  }
}
