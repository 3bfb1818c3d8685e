/*
 * Assembles a NetworkConfig by resolving the GetApiHost, GetWebHost and CallevikNetwork providers
 * on each get() call and passing all three to NetworkConfigModule. The CallevikNetwork input has
 * the same type that the CallevikNetwork factory supplies, so that factory can be wired in here. A
 * null result is rejected before it reaches network code.
 */
package com.callevik.android.shared.bindings.network;

import com.callevik.android.configuration.environment.usecase.GetApiHost;
import com.callevik.android.configuration.environment.usecase.GetWebHost;
import com.callevik.android.network.config.NetworkConfig;
import com.callevik.legacy.network.utilities.settings.CallevikNetwork;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Combines the API host, web host and CallevikNetwork into one NetworkConfig; CallevikNetwork
 * must be provided first.
 */
public final class NetworkConfigModule_ProvideNetworkConfigFactory implements Provider<NetworkConfig> {
  private final NetworkConfigModule module;

  /**
   * Each dependency is kept as a Provider, so none is resolved until get() runs, and each is
   * resolved again on every call.
   */
  private final Provider<GetApiHost> getApiHostProvider;

  private final Provider<GetWebHost> getWebHostProvider;

  /**
   * Whatever Provider of CallevikNetwork is passed in is asked on each call; this class keeps no
   * CallevikNetwork of its own.
   */
  private final Provider<CallevikNetwork> callevikNetworkProvider;

  public NetworkConfigModule_ProvideNetworkConfigFactory(NetworkConfigModule module,
      Provider<GetApiHost> getApiHostProvider, Provider<GetWebHost> getWebHostProvider,
      Provider<CallevikNetwork> callevikNetworkProvider) {
    this.module = module;
    this.getApiHostProvider = getApiHostProvider;
    this.getWebHostProvider = getWebHostProvider;
    this.callevikNetworkProvider = callevikNetworkProvider;
  }

  @Override
  public NetworkConfig get() {
    // Arguments are evaluated left to right, so the API host provider is asked first, then the web
    // host provider, and CallevikNetwork last.
    return provideNetworkConfig(module, getApiHostProvider.get(), getWebHostProvider.get(),
        callevikNetworkProvider.get());
  }

  public static NetworkConfig provideNetworkConfig(NetworkConfigModule instance,
      GetApiHost getApiHost, GetWebHost getWebHost, CallevikNetwork callevikNetwork) {
    // The module combines the three inputs; a null NetworkConfig throws NullPointerException, so
    // injected users always get a value.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkConfig(getApiHost, getWebHost, callevikNetwork));
  }
}
