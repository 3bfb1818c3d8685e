/*
 * Builds GetShouldSplashShow use cases for Dagger from a SplashRepository provider. Each get reads
 * the provider and passes the repository to newInstance, which calls the constructor.
 */
package com.callevik.platform.domain.usecase;

import com.callevik.platform.domain.model.SplashRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetShouldSplashShow_Factory implements Factory<GetShouldSplashShow> {
  private final Provider<SplashRepository> splashRepositoryProvider;

  public GetShouldSplashShow_Factory(Provider<SplashRepository> splashRepositoryProvider) {
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public GetShouldSplashShow get() {
    // Reading the provider here rather than in the constructor defers getting the repository until
    // a GetShouldSplashShow is actually requested.
    return newInstance(splashRepositoryProvider.get());
  }

  public static GetShouldSplashShow_Factory create(
      Provider<SplashRepository> splashRepositoryProvider) {
    return new GetShouldSplashShow_Factory(splashRepositoryProvider);
  }

  public static GetShouldSplashShow newInstance(SplashRepository splashRepository) {
    return new GetShouldSplashShow(splashRepository);
  }
}
