/*
 * Provides IsCreditsEnabled by calling provideIsCreditsEnabled on the deeplink binding module it
 * was created with. That method takes no dependencies, so get only delegates to the static
 * provider.
 */
package com.callevik.attendee.legacy.bindings.deeplink;

import com.callevik.attendee.legacy.deeplink.usecase.featureflags.IsCreditsEnabled;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeeplinkBindingModule_ProvideIsCreditsEnabledFactory implements Provider<IsCreditsEnabled> {
  @Override
  public IsCreditsEnabled get() {
    return provideIsCreditsEnabled(module);
  }

  public static DeeplinkBindingModule_ProvideIsCreditsEnabledFactory create(
      DeeplinkBindingModule module) {
    return new DeeplinkBindingModule_ProvideIsCreditsEnabledFactory(module);
  }

  public static IsCreditsEnabled provideIsCreditsEnabled(DeeplinkBindingModule instance) {
    // A null returned by the module method raises a NullPointerException instead of being passed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideIsCreditsEnabled());
  }

  private final DeeplinkBindingModule module;

  private DeeplinkBindingModule_ProvideIsCreditsEnabledFactory(DeeplinkBindingModule module) {
    this.module = module;
  }
}
