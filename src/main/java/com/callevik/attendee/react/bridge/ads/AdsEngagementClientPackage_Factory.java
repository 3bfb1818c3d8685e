/*
 * Provides AdsEngagementClientPackage objects. The constructor or create stores three providers,
 * and get() resolves scope, repository and bridge analytics in that order before newInstance
 * builds a new package. Nothing is cached, so each get() yields a distinct package, while sharing
 * of its dependencies rests on the providers.
 */
package com.callevik.attendee.react.bridge.ads;

import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics;

import com.callevik.platform.engagement.ui.repository.EngagementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds AdsEngagementClientPackage; unlike the bridge factory it takes no React context, only
 * scope, repository and bridge analytics.
 */
public final class AdsEngagementClientPackage_Factory implements Factory<AdsEngagementClientPackage> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<EngagementRepository> engagementRepositoryProvider;


  private final Provider<NativeBridgePerformanceAnalytics> nativeBridgePerformanceAnalyticsProvider;

  /**
   * Parameters follow the same scope, repository, analytics order as create, get and newInstance.
   * The three types differ, so a reordered call would not compile.
   */
  public AdsEngagementClientPackage_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<EngagementRepository> engagementRepositoryProvider, Provider<NativeBridgePerformanceAnalytics> nativeBridgePerformanceAnalyticsProvider) {
    this.scopeProvider = scopeProvider;
    this.engagementRepositoryProvider = engagementRepositoryProvider;
    this.nativeBridgePerformanceAnalyticsProvider = nativeBridgePerformanceAnalyticsProvider;
  }

  @Override
  public AdsEngagementClientPackage get() {
    // Providers are read here rather than in the constructor, so creating the factory does not
    // resolve any dependency.
    return newInstance(scopeProvider.get(), engagementRepositoryProvider.get(), nativeBridgePerformanceAnalyticsProvider.get());
  }

  public static AdsEngagementClientPackage_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<EngagementRepository> engagementRepositoryProvider, Provider<NativeBridgePerformanceAnalytics> nativeBridgePerformanceAnalyticsProvider) {
    // Each call builds a separate factory around the given providers.
    return new AdsEngagementClientPackage_Factory(scopeProvider, engagementRepositoryProvider, nativeBridgePerformanceAnalyticsProvider);
  }

  /**
   * Argument order matches the package constructor: scope first, then repository, then bridge analytics.
   */
  public static AdsEngagementClientPackage newInstance(CoroutineScope scope,
      EngagementRepository engagementRepository, NativeBridgePerformanceAnalytics nativeBridgePerformanceAnalytics) {
    return new AdsEngagementClientPackage(scope, engagementRepository, nativeBridgePerformanceAnalytics);
  }
}
