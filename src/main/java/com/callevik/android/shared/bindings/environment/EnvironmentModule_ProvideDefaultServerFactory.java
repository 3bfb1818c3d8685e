/*
 * Supplies the default server String by passing a Context, fetched on each get() call, to
 * EnvironmentModule and rejecting a null result.
 */
package com.callevik.android.shared.bindings.environment;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EnvironmentModule_ProvideDefaultServerFactory implements Provider<String> {
  private final EnvironmentModule module;

  private final Provider<Context> contextProvider;

  public EnvironmentModule_ProvideDefaultServerFactory(EnvironmentModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The module is asked again on every call; this class stores no server value of its own.
    return provideDefaultServer(module, contextProvider.get());
  }

  public static String provideDefaultServer(EnvironmentModule instance, Context context) {
    // A null String from the module throws NullPointerException, so injected users can rely on a
    // non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultServer(context));
  }
}
