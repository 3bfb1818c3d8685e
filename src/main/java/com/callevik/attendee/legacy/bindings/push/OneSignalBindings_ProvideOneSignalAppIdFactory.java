/*
 * Provides the OneSignal app id String by passing the application Context to provideOneSignalAppId
 * on the OneSignalBindings instance. Both the context lookup and the module call happen on every
 * get.
 */
package com.callevik.attendee.legacy.bindings.push;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OneSignalBindings_ProvideOneSignalAppIdFactory implements Provider<String> {
  private final OneSignalBindings module;

  private final Provider<Context> appContextProvider;

  public OneSignalBindings_ProvideOneSignalAppIdFactory(OneSignalBindings module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public String get() {
    // The context is taken from its provider at call time, not when the factory is built.
    return provideOneSignalAppId(module, appContextProvider.get());
  }

  public static String provideOneSignalAppId(OneSignalBindings instance, Context appContext) {
    // Only null is rejected here; checkNotNullFromProvides throws in that case.
    return Preconditions.checkNotNullFromProvides(instance.provideOneSignalAppId(appContext));
  }
}
