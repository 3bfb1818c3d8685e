/*
 * Builds IsPushChannelEnabled use cases for Dagger from a Provider of PushNotificationsRepository.
 * The graph calls create once to store the provider, then calls get whenever it needs an instance.
 * newInstance is the single construction step, shared by get and by any caller that already holds
 * a repository.
 */
package com.callevik.android.pushnotifications.domain.usecase;

import com.callevik.android.pushnotifications.domain.repository.PushNotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsPushChannelEnabled_Factory implements Factory<IsPushChannelEnabled> {
  /**
   * Held as a Provider rather than a repository so the repository is looked up at each get, not
   * when the factory is built.
   */
  private final Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider;

  public IsPushChannelEnabled_Factory(
      Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider) {
    this.pushNotificationsRepositoryProvider = pushNotificationsRepositoryProvider;
  }

  @Override
  public IsPushChannelEnabled get() {
    // Every call resolves the provider and builds a new IsPushChannelEnabled; whether the
    // repository itself is shared depends on how the provider is bound.
    return newInstance(pushNotificationsRepositoryProvider.get());
  }

  public static IsPushChannelEnabled_Factory create(
      Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider) {
    return new IsPushChannelEnabled_Factory(pushNotificationsRepositoryProvider);
  }

  public static IsPushChannelEnabled newInstance(
      PushNotificationsRepository pushNotificationsRepository) {
    return new IsPushChannelEnabled(pushNotificationsRepository);
  }
}
