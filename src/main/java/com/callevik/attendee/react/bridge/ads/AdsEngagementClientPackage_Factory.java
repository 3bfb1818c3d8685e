package com.callevik.attendee.react.bridge.ads;

import com.callevik.platform.engagement.ui.repository.EngagementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds AdsEngagementClientPackage; unlike the bridge factory it takes no React context, only
 * scope and repository.
 */
public final class AdsEngagementClientPackage_Factory implements Factory<AdsEngagementClientPackage> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<EngagementRepository> engagementRepositoryProvider;

  public AdsEngagementClientPackage_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<EngagementRepository> engagementRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.engagementRepositoryProvider = engagementRepositoryProvider;
  }

  @Override
  public AdsEngagementClientPackage get() {
    // Each call resolves both providers, so a new package is created unless the caller caches it.
    return newInstance(scopeProvider.get(), engagementRepositoryProvider.get());
  }

  public static AdsEngagementClientPackage_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<EngagementRepository> engagementRepositoryProvider) {
    return new AdsEngagementClientPackage_Factory(scopeProvider, engagementRepositoryProvider);
  }

  /**
   * Argument order matches the package constructor: scope first, then repository.
   */
  public static AdsEngagementClientPackage newInstance(CoroutineScope scope,
      EngagementRepository engagementRepository) {
    return new AdsEngagementClientPackage(scope, engagementRepository);
  }
}
