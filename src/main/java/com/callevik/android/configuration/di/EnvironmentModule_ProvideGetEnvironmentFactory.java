/*
 * Builds a GetEnvironment from a GetHost through the EnvironmentModule. get() resolves the GetHost
 * provider first, then delegates to the static provideGetEnvironment. That method rejects a null
 * module result with a NullPointerException instead of returning it.
 */
package com.callevik.android.configuration.di;

import com.callevik.android.configuration.environment.usecase.GetEnvironment;
import com.callevik.android.configuration.environment.usecase.GetHost;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EnvironmentModule_ProvideGetEnvironmentFactory implements Provider {
  private final EnvironmentModule instance;

  private final Provider<GetHost> getHostProvider;

  public EnvironmentModule_ProvideGetEnvironmentFactory(EnvironmentModule instance,
      Provider<GetHost> getHostProvider) {
    this.instance = instance;
    this.getHostProvider = getHostProvider;
  }

  @Override
  public GetEnvironment get() {
    // The GetHost is requested on every call, so the module may receive a different instance each
    // time.
    return provideGetEnvironment(instance, getHostProvider.get());
  }

  public static GetEnvironment provideGetEnvironment(EnvironmentModule instance,
      GetHost getHost) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetEnvironment(getHost));
  }
}
