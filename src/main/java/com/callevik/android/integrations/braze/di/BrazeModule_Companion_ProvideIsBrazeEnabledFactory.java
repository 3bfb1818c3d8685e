/*
 * Supplies IsBrazeEnabled from BrazeModule.Companion as a Dagger Provider, and get forwards to the
 * static method, which takes no arguments.
 */
package com.callevik.android.integrations.braze.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BrazeModule_Companion_ProvideIsBrazeEnabledFactory implements Provider<IsBrazeEnabled> {
  @Override
  public IsBrazeEnabled get() {
    return provideIsBrazeEnabled();
  }

  public static IsBrazeEnabled provideIsBrazeEnabled() {
    // checkNotNullFromProvides throws if the Companion method returns null, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(BrazeModule.Companion.provideIsBrazeEnabled());
  }
}
