/*
 * Provides the SetShouldSplashShow use case, made by the module from a SplashRepository taken from
 * its provider.
 */
package com.callevik.platform.domain.di;

import com.callevik.platform.domain.model.SplashRepository;
import com.callevik.platform.domain.usecase.SetShouldSplashShow;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SplashModule_ProvideSetShouldSplashShowFactory implements Provider {
  private final SplashModule module;

  private final Provider<SplashRepository> splashRepositoryProvider;

  public SplashModule_ProvideSetShouldSplashShowFactory(SplashModule module,
      Provider<SplashRepository> splashRepositoryProvider) {
    this.module = module;
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public SetShouldSplashShow get() {
    // The repository is fetched anew on each get(), and the module method runs each time,
    // returning whatever new or shared object it chooses.
    return provideSetShouldSplashShow(module, splashRepositoryProvider.get());
  }

  public static SetShouldSplashShow provideSetShouldSplashShow(SplashModule instance,
      SplashRepository splashRepository) {
    // Null results from provideSetShouldSplashShow are turned into a NullPointerException rather
    // than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSetShouldSplashShow(splashRepository));
  }
}
