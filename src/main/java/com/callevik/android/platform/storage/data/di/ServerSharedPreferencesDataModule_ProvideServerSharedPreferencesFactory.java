/*
 * Builds a ServerSharedPreferences on demand. get() pulls a SharedPreferences and a store path
 * string from the two injected providers. It then passes them, with the module, to the static
 * method, which calls the module's provide method and throws if that method returns null.
 */
package com.callevik.android.platform.storage.data.di;

import android.content.SharedPreferences;

import com.callevik.android.platform.storage.domain.ServerSharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServerSharedPreferencesDataModule_ProvideServerSharedPreferencesFactory implements Provider {
  private final ServerSharedPreferencesDataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<String> storePathProvider;

  public ServerSharedPreferencesDataModule_ProvideServerSharedPreferencesFactory(ServerSharedPreferencesDataModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<String> storePathProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.storePathProvider = storePathProvider;
  }

  @Override
  public ServerSharedPreferences get() {
    // Each call asks both providers again, so this factory caches nothing; any reuse depends on
    // how those providers are scoped.
    return provideServerSharedPreferences(module,
        preferencesProvider.get(),
        storePathProvider.get());
  }

  public static ServerSharedPreferences provideServerSharedPreferences(ServerSharedPreferencesDataModule module,
      SharedPreferences preferences, String storePath) {
    return Preconditions.checkNotNullFromProvides(module.provideServerSharedPreferences(preferences, storePath));
  }
}
