/*
 * Builds a PushNotificationsVendor by passing an OneSignalModule instance and six injected values
 * to that module's provider method. The constructor only stores the module and the providers.
 * Nothing is resolved until get runs, and then each provider is asked for its value and the
 * results go to the static method. The static method can also be called directly with ready
 * values, and it rejects a null result from the module. The factory keeps no vendor between calls,
 * so each get asks the module again.
 */
package com.callevik.android.shared.bindings.push;

import android.content.Context;

import com.callevik.android.integrations.onesignal.ObserveCurrentUserId;
import com.callevik.android.integrations.onesignal.di.IsBrazeVendorEnabled;
import com.callevik.android.pushnotifications.domain.vendor.PushNotificationsVendor;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class OneSignalModule_ProvideOneSignalPushNotificationsVendorFactory implements Provider<PushNotificationsVendor> {
  /**
   * Held as an instance because provideOneSignalPushNotificationsVendor is called on it, unlike
   * the singleton or companion modules used elsewhere.
   */
  private final OneSignalModule module;

  private final Provider<Context> appContextProvider;

  /**
   * Supplies the app id as a plain String; which String is bound here depends on the Dagger graph
   * that builds this factory.
   */
  private final Provider<String> oneSignalAppIdProvider;

  private final Provider<ObserveCurrentUserId> observeCurrentUserIdProvider;

  private final Provider<IsBrazeVendorEnabled> isBrazeVendorEnabledProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Only stores references; no provider is called here, so building the factory triggers none of
   * the dependency work.
   */
  public OneSignalModule_ProvideOneSignalPushNotificationsVendorFactory(
      OneSignalModule module, Provider<Context> appContextProvider,
      Provider<String> oneSignalAppIdProvider, Provider<ObserveCurrentUserId> observeCurrentUserIdProvider,
      Provider<IsBrazeVendorEnabled> isBrazeVendorEnabledProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.oneSignalAppIdProvider = oneSignalAppIdProvider;
    this.observeCurrentUserIdProvider = observeCurrentUserIdProvider;
    this.isBrazeVendorEnabledProvider = isBrazeVendorEnabledProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PushNotificationsVendor get() {
    // Pulls one value from each provider in parameter order (context, app id, user-id observer,
    // flag, scope, logger) on every call and builds no cache of its own.
    return provideOneSignalPushNotificationsVendor(module, appContextProvider.get(), oneSignalAppIdProvider.get(), observeCurrentUserIdProvider.get(), isBrazeVendorEnabledProvider.get(), applicationScopeProvider.get(), loggerProvider.get());
  }

  public static PushNotificationsVendor provideOneSignalPushNotificationsVendor(
      OneSignalModule instance, Context appContext, String oneSignalAppId,
      ObserveCurrentUserId observeCurrentUserId, IsBrazeVendorEnabled isBrazeVendorEnabled,
      CoroutineScope applicationScope, Logger logger) {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands out a
    // null vendor.
    return Preconditions.checkNotNullFromProvides(instance.provideOneSignalPushNotificationsVendor(appContext, oneSignalAppId, observeCurrentUserId, isBrazeVendorEnabled, applicationScope, logger));
  }
}
