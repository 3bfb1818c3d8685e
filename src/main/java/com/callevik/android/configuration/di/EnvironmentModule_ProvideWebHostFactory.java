/*
 * Builds a GetWebHost from a GetHost through the EnvironmentModule. get() pulls the GetHost from
 * its provider and passes it to the static provideWebHost, which throws if the module returns
 * null.
 */
package com.callevik.android.configuration.di;

import com.callevik.android.configuration.environment.usecase.GetHost;
import com.callevik.android.configuration.environment.usecase.GetWebHost;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EnvironmentModule_ProvideWebHostFactory implements Provider {
  private final EnvironmentModule instance;

  private final Provider<GetHost> getHostProvider;

  public EnvironmentModule_ProvideWebHostFactory(EnvironmentModule instance,
      Provider<GetHost> getHostProvider) {
    this.instance = instance;
    this.getHostProvider = getHostProvider;
  }

  @Override
  public GetWebHost get() {
    // Each call resolves the GetHost again and invokes the module method again.
    return provideWebHost(instance, getHostProvider.get());
  }

  public static GetWebHost provideWebHost(EnvironmentModule instance, GetHost getHost) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebHost(getHost));
  }
}
