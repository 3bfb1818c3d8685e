/*
 * Selects the PushNotificationsVendor implementation by passing PushNotificationsBindings a
 * Provider of OneSignalPushNotificationsVendor. Unlike the other factories, get does not resolve
 * that dependency itself; it hands the provider object to the module. The module therefore decides
 * whether and when the OneSignal vendor is built.
 */
package com.callevik.android.shared.bindings.push;

import com.callevik.android.integrations.onesignal.OneSignalPushNotificationsVendor;
import com.callevik.android.pushnotifications.domain.vendor.PushNotificationsVendor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationsBindings_ProvidePushNotificationsVendorFactory implements
    Factory<PushNotificationsVendor> {
  private final PushNotificationsBindings module;

  private final Provider<OneSignalPushNotificationsVendor> oneSignalProvider;

  public PushNotificationsBindings_ProvidePushNotificationsVendorFactory(
      PushNotificationsBindings module,
      Provider<OneSignalPushNotificationsVendor> oneSignalProvider) {
    this.module = module;
    this.oneSignalProvider = oneSignalProvider;
  }

  @Override
  public PushNotificationsVendor get() {
    // Passes the provider itself instead of oneSignalProvider.get(), so building this binding does
    // not force creation of the OneSignal vendor and its six dependencies.
    return providePushNotificationsVendor(module, oneSignalProvider);
  }

  public static PushNotificationsBindings_ProvidePushNotificationsVendorFactory create(
      PushNotificationsBindings module,
      Provider<OneSignalPushNotificationsVendor> oneSignalProvider) {
    return new PushNotificationsBindings_ProvidePushNotificationsVendorFactory(module, oneSignalProvider);
  }

  public static PushNotificationsVendor providePushNotificationsVendor(
      PushNotificationsBindings module,
      Provider<OneSignalPushNotificationsVendor> oneSignalProvider) {
    // Whatever the module returns, including a vendor not taken from oneSignalProvider, must be
    // non-null or a NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(module.providePushNotificationsVendor(oneSignalProvider));
  }
}
