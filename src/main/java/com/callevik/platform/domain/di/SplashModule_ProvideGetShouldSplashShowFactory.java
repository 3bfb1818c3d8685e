/*
 * Provides the GetShouldSplashShow use case, made by the module from a SplashRepository taken from
 * its provider.
 */
package com.callevik.platform.domain.di;

import com.callevik.platform.domain.model.SplashRepository;
import com.callevik.platform.domain.usecase.GetShouldSplashShow;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SplashModule_ProvideGetShouldSplashShowFactory implements Provider {
  private final SplashModule module;

  // The setter factory below consumes a SplashRepository provider too, so whether getter and
  // setter see one repository depends on how that provider is scoped.
  private final Provider<SplashRepository> splashRepositoryProvider;

  public SplashModule_ProvideGetShouldSplashShowFactory(SplashModule module,
      Provider<SplashRepository> splashRepositoryProvider) {
    this.module = module;
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public GetShouldSplashShow get() {
    return provideGetShouldSplashShow(module, splashRepositoryProvider.get());
  }

  public static GetShouldSplashShow provideGetShouldSplashShow(SplashModule instance,
      SplashRepository splashRepository) {
    // A null from provideGetShouldSplashShow raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetShouldSplashShow(splashRepository));
  }
}
