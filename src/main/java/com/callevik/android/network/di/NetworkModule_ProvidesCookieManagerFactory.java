/*
 * Supplies an Android CookieManager from NetworkModule.providesCookieManager, reusing the module
 * given at construction and rejecting a null result.
 */
package com.callevik.android.network.di;

import android.webkit.CookieManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvidesCookieManagerFactory implements Provider<CookieManager> {
  private final NetworkModule module;

  public NetworkModule_ProvidesCookieManagerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    // Needs no other dependency, so nothing is resolved before the module is asked.
    return providesCookieManager(module);
  }

  public static CookieManager providesCookieManager(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCookieManager());
  }
}
