/*
 * Builds a GetApiHost by asking the EnvironmentModule to make one from a GetHost. Each get() pulls
 * a fresh GetHost from its provider and passes both to the static provideApiHost, which throws a
 * NullPointerException if the module returns null.
 */
package com.callevik.android.configuration.di;

import com.callevik.android.configuration.environment.usecase.GetApiHost;
import com.callevik.android.configuration.environment.usecase.GetHost;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EnvironmentModule_ProvideApiHostFactory implements Provider {
  private final EnvironmentModule instance;

  private final Provider<GetHost> getHostProvider;

  public EnvironmentModule_ProvideApiHostFactory(EnvironmentModule instance,
      Provider<GetHost> getHostProvider) {
    this.instance = instance;
    this.getHostProvider = getHostProvider;
  }

  @Override
  public GetApiHost get() {
    // Nothing is cached here, so every get() fetches a GetHost and calls the module method again.
    return provideApiHost(instance, getHostProvider.get());
  }

  public static GetApiHost provideApiHost(EnvironmentModule instance, GetHost getHost) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiHost(getHost));
  }
}
