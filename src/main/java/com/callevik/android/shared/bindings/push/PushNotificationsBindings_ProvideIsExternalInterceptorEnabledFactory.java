/*
 * Supplies a GetPushNotificationsVendorStatus to Dagger by delegating to
 * PushNotificationsBindings.provideIsExternalInterceptorEnabled. The module instance is stored as
 * a plain field and shared by every call. The three inputs (IsOneSignalFeatureFlagEnabled,
 * IsSplitIOReady and GetPlayerId) are fetched anew from their providers on each get(). The
 * resulting status object is one of the inputs that ValidatePushTokenRegistration_Factory asks
 * for.
 */
package com.callevik.android.shared.bindings.push;

import com.callevik.android.integrations.onesignal.IsOneSignalFeatureFlagEnabled;
import com.callevik.android.pushnotifications.di.GetPlayerId;
import com.callevik.android.pushnotifications.di.GetPushNotificationsVendorStatus;
import com.callevik.shared.utilities.IsSplitIOReady;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationsBindings_ProvideIsExternalInterceptorEnabledFactory implements Factory<GetPushNotificationsVendorStatus> {
  /**
   * Held directly rather than behind a Provider, so one module object serves every value this
   * factory produces.
   */
  private final PushNotificationsBindings module;

  private final Provider<IsOneSignalFeatureFlagEnabled> isOneSignalFeatureFlagEnabledProvider;

  private final Provider<IsSplitIOReady> isSplitIOReadyProvider;

  private final Provider<GetPlayerId> getPlayerIdProvider;

  public PushNotificationsBindings_ProvideIsExternalInterceptorEnabledFactory(
      PushNotificationsBindings module,
      Provider<IsOneSignalFeatureFlagEnabled> isOneSignalFeatureFlagEnabledProvider,
      Provider<IsSplitIOReady> isSplitIOReadyProvider,
      Provider<GetPlayerId> getPlayerIdProvider) {
    this.module = module;
    this.isOneSignalFeatureFlagEnabledProvider = isOneSignalFeatureFlagEnabledProvider;
    this.isSplitIOReadyProvider = isSplitIOReadyProvider;
    this.getPlayerIdProvider = getPlayerIdProvider;
  }

  @Override
  public GetPushNotificationsVendorStatus get() {
    return provideIsExternalInterceptorEnabled(module, isOneSignalFeatureFlagEnabledProvider.get(), isSplitIOReadyProvider.get(), getPlayerIdProvider.get());
  }

  public static PushNotificationsBindings_ProvideIsExternalInterceptorEnabledFactory create(
      PushNotificationsBindings module,
      Provider<IsOneSignalFeatureFlagEnabled> isOneSignalFeatureFlagEnabledProvider,
      Provider<IsSplitIOReady> isSplitIOReadyProvider,
      Provider<GetPlayerId> getPlayerIdProvider) {
    return new PushNotificationsBindings_ProvideIsExternalInterceptorEnabledFactory(module, isOneSignalFeatureFlagEnabledProvider, isSplitIOReadyProvider, getPlayerIdProvider);
  }

  public static GetPushNotificationsVendorStatus provideIsExternalInterceptorEnabled(
      PushNotificationsBindings instance, IsOneSignalFeatureFlagEnabled isOneSignalFeatureFlagEnabled,
      IsSplitIOReady isSplitIOReady, GetPlayerId getPlayerId) {
    // This method is static so a component can call it without a factory instance.
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null vendor status never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideIsExternalInterceptorEnabled(isOneSignalFeatureFlagEnabled, isSplitIOReady, getPlayerId));
  }
}
