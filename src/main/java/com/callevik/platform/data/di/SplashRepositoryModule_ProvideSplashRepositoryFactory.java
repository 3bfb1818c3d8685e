/*
 * Supplies the SplashRepository produced by the module's provideSplashRepository, which takes no
 * inputs.
 */
package com.callevik.platform.data.di;

import com.callevik.platform.domain.model.SplashRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashRepositoryModule_ProvideSplashRepositoryFactory implements Provider {
  private final SplashRepositoryModule module;

  public SplashRepositoryModule_ProvideSplashRepositoryFactory(SplashRepositoryModule module) {
    this.module = module;
  }

  @Override
  public SplashRepository get() {
    return provideSplashRepository(module);
  }

  public static SplashRepository provideSplashRepository(SplashRepositoryModule instance) {
    // The static form lets a caller build the repository from a module alone; a null result throws
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSplashRepository());
  }
}
