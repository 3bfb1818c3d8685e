/*
 * Builds a SetHost through the EnvironmentModule from the same kind of ServerSharedPreferences
 * input that GetHost uses. get() resolves the preferences provider and delegates to the static
 * provideSetHost, which turns a null module result into a NullPointerException.
 */
package com.callevik.android.configuration.di;

import com.callevik.android.configuration.environment.usecase.SetHost;
import com.callevik.android.platform.storage.domain.ServerSharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EnvironmentModule_ProvideSetHostFactory implements Provider {
  private final EnvironmentModule instance;

  private final Provider<ServerSharedPreferences> serverSharedPreferencesProvider;

  public EnvironmentModule_ProvideSetHostFactory(EnvironmentModule instance,
      Provider<ServerSharedPreferences> serverSharedPreferencesProvider) {
    this.instance = instance;
    this.serverSharedPreferencesProvider = serverSharedPreferencesProvider;
  }

  @Override
  public SetHost get() {
    return provideSetHost(instance, serverSharedPreferencesProvider.get());
  }

  public static SetHost provideSetHost(EnvironmentModule instance,
      ServerSharedPreferences serverSharedPreferences) {
    // The module method runs anew on every call, and this factory keeps nothing between calls.
    return Preconditions.checkNotNullFromProvides(instance.provideSetHost(serverSharedPreferences));
  }
}
