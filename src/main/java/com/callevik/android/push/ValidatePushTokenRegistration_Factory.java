/*
 * Builds ValidatePushTokenRegistration objects for Dagger's dependency graph from four providers.
 * The constructor and create only store the providers. Each get call then asks every provider for
 * a value, in the order user id, player id, interceptor flag, logger. It passes those values to
 * newInstance, which is the one place in this class that calls the ValidatePushTokenRegistration
 * constructor.
 */
package com.callevik.android.push;

import com.callevik.android.push.di.GetPlayerId;
import com.callevik.android.push.di.GetUserId;
import com.callevik.android.push.di.IsExternalInterceptorEnabled;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidatePushTokenRegistration_Factory implements Factory<ValidatePushTokenRegistration> {
  /**
   * None of the four providers is called at construction time, so building this factory resolves
   * nothing until get runs.
   */
  private final Provider<GetUserId> getUserIdProvider;

  private final Provider<GetPlayerId> getPlayerIdProvider;

  private final Provider<IsExternalInterceptorEnabled> isExternalInterceptorEnabledProvider;

  private final Provider<Logger> loggerProvider;

  public ValidatePushTokenRegistration_Factory(Provider<GetUserId> getUserIdProvider,
      Provider<GetPlayerId> getPlayerIdProvider,
      Provider<IsExternalInterceptorEnabled> isExternalInterceptorEnabledProvider,
      Provider<Logger> loggerProvider) {
    this.getUserIdProvider = getUserIdProvider;
    this.getPlayerIdProvider = getPlayerIdProvider;
    this.isExternalInterceptorEnabledProvider = isExternalInterceptorEnabledProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ValidatePushTokenRegistration get() {
    // Values are pulled from the providers on every call and nothing is cached here, so each
    // provider's own scope decides whether repeated calls share dependencies.
    return newInstance(getUserIdProvider.get(), getPlayerIdProvider.get(), isExternalInterceptorEnabledProvider.get(), loggerProvider.get());
  }

  public static ValidatePushTokenRegistration_Factory create(Provider<GetUserId> getUserIdProvider,
      Provider<GetPlayerId> getPlayerIdProvider,
      Provider<IsExternalInterceptorEnabled> isExternalInterceptorEnabledProvider,
      Provider<Logger> loggerProvider) {
    return new ValidatePushTokenRegistration_Factory(getUserIdProvider, getPlayerIdProvider, isExternalInterceptorEnabledProvider, loggerProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies skip the providers, while get reuses it
   * so both paths construct the object identically.
   */
  public static ValidatePushTokenRegistration newInstance(GetUserId getUserId,
      GetPlayerId getPlayerId, IsExternalInterceptorEnabled isExternalInterceptorEnabled,
      Logger logger) {
    return new ValidatePushTokenRegistration(getUserId, getPlayerId, isExternalInterceptorEnabled, logger);
  }
}
