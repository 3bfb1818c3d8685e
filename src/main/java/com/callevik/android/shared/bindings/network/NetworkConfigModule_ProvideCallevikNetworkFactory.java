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
  public static CallevikNetwork provideCallevikNetwork(NetworkConfigModule instance,
      Context context, Tweaks tweaks) {
    // A null result fails here; NetworkConfig depends on this value.
    return Preconditions.checkNotNullFromProvides(instance.provideCallevikNetwork(context, tweaks));
  }
}
