/*
 * Supplies IsBrazeVendorEnabled as a Dagger Provider from the OneSignalModule.INSTANCE singleton,
 * so neither get nor the static method needs a module argument.
 */
package com.callevik.android.integrations.onesignal.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OneSignalModule_ProvideIsBrazeVendorEnabledFactory implements Provider<IsBrazeVendorEnabled> {
  @Override
  public IsBrazeVendorEnabled get() {
    return provideIsBrazeVendorEnabled();
  }

  public static IsBrazeVendorEnabled provideIsBrazeVendorEnabled() {
    // A null from the module method makes checkNotNullFromProvides throw rather than return.
    return Preconditions.checkNotNullFromProvides(OneSignalModule.INSTANCE.provideIsBrazeVendorEnabled());
  }
}
