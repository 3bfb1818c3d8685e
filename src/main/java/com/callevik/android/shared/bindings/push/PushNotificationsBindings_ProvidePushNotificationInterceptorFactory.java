/*
 * Exposes the PushNotificationsInterceptor binding declared by PushNotificationsBindings. Its get
 * passes the OneSignal provider itself rather than a resolved instance, so the module method
 * decides whether and when a PushNotificationsInterceptorOneSignal is obtained from it.
 */
package com.callevik.android.shared.bindings.push;

import com.callevik.android.integrations.onesignal.PushNotificationsInterceptorOneSignal;
import com.callevik.android.push.PushNotificationsInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationsBindings_ProvidePushNotificationInterceptorFactory implements Factory<PushNotificationsInterceptor> {
  private final PushNotificationsBindings module;

  /**
   * Kept unresolved, so resolving this binding does not by itself create a
   * PushNotificationsInterceptorOneSignal; only a get call on it inside the module would.
   */
  private final Provider<PushNotificationsInterceptorOneSignal> oneSignalProvider;

  public PushNotificationsBindings_ProvidePushNotificationInterceptorFactory(
      PushNotificationsBindings module,
      Provider<PushNotificationsInterceptorOneSignal> oneSignalProvider) {
    this.module = module;
    this.oneSignalProvider = oneSignalProvider;
  }

  @Override
  public PushNotificationsInterceptor get() {
    return providePushNotificationInterceptor(module, oneSignalProvider);
  }

  public static PushNotificationsBindings_ProvidePushNotificationInterceptorFactory create(
      PushNotificationsBindings module,
      Provider<PushNotificationsInterceptorOneSignal> oneSignalProvider) {
    return new PushNotificationsBindings_ProvidePushNotificationInterceptorFactory(module, oneSignalProvider);
  }

  public static PushNotificationsInterceptor providePushNotificationInterceptor(
      PushNotificationsBindings module,
      Provider<PushNotificationsInterceptorOneSignal> oneSignal) {
    // A null return from the module method is turned into an exception here instead of being
    // handed to callers.
    return Preconditions.checkNotNullFromProvides(module.providePushNotificationInterceptor(oneSignal));
  }
}
