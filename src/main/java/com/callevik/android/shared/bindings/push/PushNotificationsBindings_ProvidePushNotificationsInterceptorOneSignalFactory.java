/*
 * Exposes the PushNotificationsInterceptorOneSignal binding declared by PushNotificationsBindings
 * as a Dagger factory. Six dependencies are held as providers: the application Context, the
 * OneSignal feature-flag check, the OneSignal app id string, the current-user-id observer, a
 * coroutine scope and a logger. Each get call resolves all six in that fixed order. It passes
 * them, together with the stored module, to the module method of the same name, whose result is
 * checked for null. The static method lets callers supply ready objects instead of providers.
 */
package com.callevik.android.shared.bindings.push;

import android.content.Context;

import com.callevik.android.integrations.onesignal.IsOneSignalFeatureFlagEnabled;
import com.callevik.android.integrations.onesignal.ObserveCurrentUserId;
import com.callevik.android.integrations.onesignal.PushNotificationsInterceptorOneSignal;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PushNotificationsBindings_ProvidePushNotificationsInterceptorOneSignalFactory implements Factory<PushNotificationsInterceptorOneSignal> {
  private final PushNotificationsBindings module;

  private final Provider<Context> appContextProvider;

  private final Provider<IsOneSignalFeatureFlagEnabled> isOneSignalFeatureFlagEnabledProvider;

  /**
   * A bare String provider is matched to the app id only by its position in the constructor and
   * create parameters, so swapping it with another String provider would not be caught by type
   * checking.
   */
  private final Provider<String> oneSignalAppIdProvider;

  private final Provider<ObserveCurrentUserId> observeCurrentUserIdProvider;

  /**
   * Resolved on each get like the others; this factory neither creates nor cancels the scope, it
   * only forwards it to the module.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Logger> loggerProvider;

  public PushNotificationsBindings_ProvidePushNotificationsInterceptorOneSignalFactory(
      PushNotificationsBindings module, Provider<Context> appContextProvider,
      Provider<IsOneSignalFeatureFlagEnabled> isOneSignalFeatureFlagEnabledProvider,
      Provider<String> oneSignalAppIdProvider,
      Provider<ObserveCurrentUserId> observeCurrentUserIdProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.isOneSignalFeatureFlagEnabledProvider = isOneSignalFeatureFlagEnabledProvider;
    this.oneSignalAppIdProvider = oneSignalAppIdProvider;
    this.observeCurrentUserIdProvider = observeCurrentUserIdProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PushNotificationsInterceptorOneSignal get() {
    // All six providers are resolved before the module method runs, so each dependency is created
    // even if the module does not end up using it.
    return providePushNotificationsInterceptorOneSignal(module, appContextProvider.get(), isOneSignalFeatureFlagEnabledProvider.get(), oneSignalAppIdProvider.get(), observeCurrentUserIdProvider.get(), applicationScopeProvider.get(), loggerProvider.get());
  }

  public static PushNotificationsBindings_ProvidePushNotificationsInterceptorOneSignalFactory create(
      PushNotificationsBindings module, Provider<Context> appContextProvider,
      Provider<IsOneSignalFeatureFlagEnabled> isOneSignalFeatureFlagEnabledProvider,
      Provider<String> oneSignalAppIdProvider,
      Provider<ObserveCurrentUserId> observeCurrentUserIdProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<Logger> loggerProvider) {
    return new PushNotificationsBindings_ProvidePushNotificationsInterceptorOneSignalFactory(module, appContextProvider, isOneSignalFeatureFlagEnabledProvider, oneSignalAppIdProvider, observeCurrentUserIdProvider, applicationScopeProvider, loggerProvider);
  }

  public static PushNotificationsInterceptorOneSignal providePushNotificationsInterceptorOneSignal(
      PushNotificationsBindings module, Context appContext,
      IsOneSignalFeatureFlagEnabled isOneSignalFeatureFlagEnabled, String oneSignalAppId,
      ObserveCurrentUserId observeCurrentUserId, CoroutineScope applicationScope, Logger logger) {
    // checkNotNullFromProvides throws if the module returns null, so callers of get never receive
    // null.
    return Preconditions.checkNotNullFromProvides(module.providePushNotificationsInterceptorOneSignal(appContext, isOneSignalFeatureFlagEnabled, oneSignalAppId, observeCurrentUserId, applicationScope, logger));
  }
}
