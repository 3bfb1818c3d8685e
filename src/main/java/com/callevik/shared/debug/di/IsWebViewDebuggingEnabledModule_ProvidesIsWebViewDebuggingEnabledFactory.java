/*
 * Supplies an IsWebViewDebuggingEnabled by asking the held IsWebViewDebuggingEnabledModule for one
 * on every get call. A null result from the module is rejected through Dagger's Preconditions.
 */
package com.callevik.shared.debug.di;

import com.callevik.shared.debug.usecase.IsWebViewDebuggingEnabled;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class IsWebViewDebuggingEnabledModule_ProvidesIsWebViewDebuggingEnabledFactory implements Provider {
  private final IsWebViewDebuggingEnabledModule module;

  public IsWebViewDebuggingEnabledModule_ProvidesIsWebViewDebuggingEnabledFactory(IsWebViewDebuggingEnabledModule module) {
    this.module = module;
  }

  @Override
  public IsWebViewDebuggingEnabled get() {
    // Nothing is cached here. Each call returns whatever the module method produces at that
    // moment.
    return providesIsWebViewDebuggingEnabled(module);
  }

  public static IsWebViewDebuggingEnabled providesIsWebViewDebuggingEnabled(
      IsWebViewDebuggingEnabledModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.providesIsWebViewDebuggingEnabled());
  }
}
