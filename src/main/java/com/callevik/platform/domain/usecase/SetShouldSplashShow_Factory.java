/*
 * Builds SetShouldSplashShow use cases for Dagger. Each one receives a SplashRepository drawn from
 * the stored provider at get time and passed through newInstance to the constructor.
 */
package com.callevik.platform.domain.usecase;

import com.callevik.platform.domain.model.SplashRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetShouldSplashShow_Factory implements Factory<SetShouldSplashShow> {
  private final Provider<SplashRepository> splashRepositoryProvider;

  public SetShouldSplashShow_Factory(Provider<SplashRepository> splashRepositoryProvider) {
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public SetShouldSplashShow get() {
    // Nothing is cached here; every call builds a fresh SetShouldSplashShow with whatever
    // repository the provider returns.
    return newInstance(splashRepositoryProvider.get());
  }

  public static SetShouldSplashShow_Factory create(
      Provider<SplashRepository> splashRepositoryProvider) {
    return new SetShouldSplashShow_Factory(splashRepositoryProvider);
  }

  public static SetShouldSplashShow newInstance(SplashRepository splashRepository) {
    return new SetShouldSplashShow(splashRepository);
  }
}
