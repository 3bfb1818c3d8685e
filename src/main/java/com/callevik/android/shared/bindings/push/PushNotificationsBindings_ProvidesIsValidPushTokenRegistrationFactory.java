/*
 * Supplies IsValidPushTokenRegistration to Dagger by passing a ValidatePushTokenRegistration,
 * taken from its provider on each get(), to the module method
 * providesIsValidPushTokenRegistration. The module decides how the validator is exposed under that
 * type, so this factory only adapts one type to the other.
 */
package com.callevik.android.shared.bindings.push;

import com.callevik.android.pushnotifications.registration.ValidatePushTokenRegistration;
import com.callevik.shared.push.di.IsValidPushTokenRegistration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationsBindings_ProvidesIsValidPushTokenRegistrationFactory implements Factory<IsValidPushTokenRegistration> {
  private final PushNotificationsBindings module;

  private final Provider<ValidatePushTokenRegistration> validatePushTokenRegistrationProvider;

  public PushNotificationsBindings_ProvidesIsValidPushTokenRegistrationFactory(
      PushNotificationsBindings module,
      Provider<ValidatePushTokenRegistration> validatePushTokenRegistrationProvider) {
    this.module = module;
    this.validatePushTokenRegistrationProvider = validatePushTokenRegistrationProvider;
  }

  @Override
  public IsValidPushTokenRegistration get() {
    return providesIsValidPushTokenRegistration(module, validatePushTokenRegistrationProvider.get());
  }

  public static PushNotificationsBindings_ProvidesIsValidPushTokenRegistrationFactory create(
      PushNotificationsBindings module,
      Provider<ValidatePushTokenRegistration> validatePushTokenRegistrationProvider) {
    return new PushNotificationsBindings_ProvidesIsValidPushTokenRegistrationFactory(module, validatePushTokenRegistrationProvider);
  }

  public static IsValidPushTokenRegistration providesIsValidPushTokenRegistration(
      PushNotificationsBindings instance, ValidatePushTokenRegistration validatePushTokenRegistration) {
    // A null from the module method fails here with a NullPointerException rather than being
    // injected. The module is passed explicitly because this method is static.
    return Preconditions.checkNotNullFromProvides(instance.providesIsValidPushTokenRegistration(validatePushTokenRegistration));
  }
}
