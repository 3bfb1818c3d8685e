/*
 * Builds a GetHost through the EnvironmentModule from ServerSharedPreferences, which arrive
 * through a provider. get() resolves that provider and hands the result to the static
 * provideGetHost, which throws if the module returns null. The other environment factories take a
 * GetHost provider as input, so they can sit on top of this one.
 */
package com.callevik.android.configuration.di;

import com.callevik.android.configuration.environment.usecase.GetHost;
import com.callevik.android.platform.storage.domain.ServerSharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EnvironmentModule_ProvideGetHostFactory implements Provider {
  private final EnvironmentModule instance;

  /**
   * Queried once per get(), never stored by this factory.
   */
  private final Provider<ServerSharedPreferences> serverSharedPreferencesProvider;

  public EnvironmentModule_ProvideGetHostFactory(EnvironmentModule instance,
      Provider<ServerSharedPreferences> serverSharedPreferencesProvider) {
    this.instance = instance;
    this.serverSharedPreferencesProvider = serverSharedPreferencesProvider;
  }

  @Override
  public GetHost get() {
    return provideGetHost(instance, serverSharedPreferencesProvider.get());
  }

  public static GetHost provideGetHost(EnvironmentModule instance,
      ServerSharedPreferences serverSharedPreferences) {
    // Public and static, so a caller that already has the preferences can build a GetHost without
    // a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideGetHost(serverSharedPreferences));
  }
}
