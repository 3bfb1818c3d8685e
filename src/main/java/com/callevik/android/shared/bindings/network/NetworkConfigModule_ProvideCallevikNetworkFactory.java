/*
 * Builds CallevikNetwork by fetching a Context and Tweaks on each get() call and passing both to
 * NetworkConfigModule. Its output type matches the CallevikNetwork provider that the NetworkConfig
 * factory takes, so this class can serve as that input. A null result is rejected.
 */
package com.callevik.android.shared.bindings.network;

import android.content.Context;

import com.callevik.android.configuration.tweaks.Tweaks;
import com.callevik.legacy.network.utilities.settings.CallevikNetwork;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds CallevikNetwork from a Context and Tweaks, so its settings can depend on tweak values.
 */
public final class NetworkConfigModule_ProvideCallevikNetworkFactory implements Provider<CallevikNetwork> {
  private final NetworkConfigModule module;

  /**
   * Read on every get() call, not kept as a value.
   */
  private final Provider<Context> contextProvider;

  /**
   * Held as a Provider so Tweaks is resolved only when a CallevikNetwork is requested.
   */
  private final Provider<Tweaks> tweaksProvider;

  public NetworkConfigModule_ProvideCallevikNetworkFactory(NetworkConfigModule module,
      Provider<Context> contextProvider,
      Provider<Tweaks> tweaksProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tweaksProvider = tweaksProvider;
  }

  @Override
  public CallevikNetwork get() {
    // Java evaluates arguments left to right, so the Context provider is asked before the Tweaks
    // provider.
    return provideCallevikNetwork(module, contextProvider.get(), tweaksProvider.get());
  }

  public static CallevikNetwork provideCallevikNetwork(NetworkConfigModule instance,
      Context context, Tweaks tweaks) {
    // A null CallevikNetwork from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCallevikNetwork(context, tweaks));
  }
}
