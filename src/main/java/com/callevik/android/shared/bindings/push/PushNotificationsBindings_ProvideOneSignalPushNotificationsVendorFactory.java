/*
 * Builds the OneSignalPushNotificationsVendor from six resolved dependencies: an application
 * Context, a feature-flag check, the OneSignal app id, a current-user-id observer, a
 * CoroutineScope and a Logger. All six go to
 * PushNotificationsBindings.provideOneSignalPushNotificationsVendor. create stores the module and
 * the six providers. get resolves every provider in declaration order on each call and forwards
 * the values to the static method, which rejects a null vendor. The app id arrives through a bare
 * Provider<String>, so it depends on how that String is bound in the graph.
 */
package com.callevik.android.shared.bindings.push;

import android.content.Context;

import com.callevik.android.integrations.onesignal.IsOneSignalFeatureFlagEnabled;
import com.callevik.android.integrations.onesignal.ObserveCurrentUserId;
import com.callevik.android.integrations.onesignal.OneSignalPushNotificationsVendor;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PushNotificationsBindings_ProvideOneSignalPushNotificationsVendorFactory implements
    Factory<OneSignalPushNotificationsVendor> {
  private final PushNotificationsBindings module;

  private final Provider<Context> appContextProvider;

  private final Provider<IsOneSignalFeatureFlagEnabled> isOneSignalFeatureFlagEnabledProvider;

  /**
   * Supplies the OneSignal app id as a raw String. Any other String binding reachable under the
   * same key would be indistinguishable here, so qualification of this binding lives outside this
   * class.
   */
  private final Provider<String> oneSignalAppIdProvider;

  private final Provider<ObserveCurrentUserId> observeCurrentUserIdProvider;

  /**
   * The CoroutineScope handed to the vendor; this factory only passes it on and never starts or
   * cancels it.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Logger> loggerProvider;

  public PushNotificationsBindings_ProvideOneSignalPushNotificationsVendorFactory(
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
  public OneSignalPushNotificationsVendor get() {
    // All six providers are resolved on every call, so the vendor and its inputs are rebuilt per
    // get unless the bindings behind those providers return shared instances. Resolution runs left
    // to right, starting with the Context and ending with the Logger.
    return provideOneSignalPushNotificationsVendor(module, appContextProvider.get(), isOneSignalFeatureFlagEnabledProvider.get(), oneSignalAppIdProvider.get(), observeCurrentUserIdProvider.get(), applicationScopeProvider.get(), loggerProvider.get());
  }

  public static PushNotificationsBindings_ProvideOneSignalPushNotificationsVendorFactory create(
      PushNotificationsBindings module, Provider<Context> appContextProvider,
      Provider<IsOneSignalFeatureFlagEnabled> isOneSignalFeatureFlagEnabledProvider,
      Provider<String> oneSignalAppIdProvider,
      Provider<ObserveCurrentUserId> observeCurrentUserIdProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<Logger> loggerProvider) {
    return new PushNotificationsBindings_ProvideOneSignalPushNotificationsVendorFactory(module, appContextProvider, isOneSignalFeatureFlagEnabledProvider, oneSignalAppIdProvider, observeCurrentUserIdProvider, applicationScopeProvider, loggerProvider);
  }

  public static OneSignalPushNotificationsVendor provideOneSignalPushNotificationsVendor(
      PushNotificationsBindings module, Context appContext,
      IsOneSignalFeatureFlagEnabled isOneSignalFeatureFlagEnabled, String oneSignalAppId,
      ObserveCurrentUserId observeCurrentUserId, CoroutineScope applicationScope, Logger logger) {
    // The positional order of context, flag check, app id, user-id observer, scope and logger must
    // match the module method. A mismatch between the two String-free slots would fail to compile,
    // but reordering same-typed parameters would not. A null vendor throws a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(module.provideOneSignalPushNotificationsVendor(appContext, isOneSignalFeatureFlagEnabled, oneSignalAppId, observeCurrentUserId, applicationScope, logger));
  }
}
