/*
 * Provides AdsEngagementClientBridge objects for dependency injection. The constructor and create
 * only store four providers; get() forwards what they yield to newInstance, which always builds a
 * new bridge. Fields are declared in a different order from the constructor parameters, but each
 * assignment is matched by name. Only the argument lists of the constructor, create, get and
 * newInstance have to line up.
 */
package com.callevik.attendee.react.bridge.ads;

import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics;

import com.callevik.platform.engagement.ui.repository.EngagementRepository;
import com.facebook.react.bridge.ReactApplicationContext;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds AdsEngagementClientBridge from a React context, a coroutine scope, an engagement
 * repository and bridge analytics, resolving each provider per get() call.
 */
public final class AdsEngagementClientBridge_Factory implements Factory<AdsEngagementClientBridge> {
  private final Provider<ReactApplicationContext> reactContextProvider;

  private final Provider<NativeBridgePerformanceAnalytics> nativeBridgePerformanceAnalyticsProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<EngagementRepository> engagementRepositoryProvider;

  /**
   * Parameter order is context, scope, repository, analytics, and create and newInstance use the
   * same order. All four types differ, so a mismatched call would not compile.
   */
  public AdsEngagementClientBridge_Factory(
      Provider<ReactApplicationContext> reactContextProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<EngagementRepository> engagementRepositoryProvider, Provider<NativeBridgePerformanceAnalytics> nativeBridgePerformanceAnalyticsProvider) {
    this.reactContextProvider = reactContextProvider;
    this.scopeProvider = scopeProvider;
    this.engagementRepositoryProvider = engagementRepositoryProvider;
    this.nativeBridgePerformanceAnalyticsProvider = nativeBridgePerformanceAnalyticsProvider;
  }

  @Override
  public AdsEngagementClientBridge get() {
    // Arguments follow constructor order: context, scope, repository, bridge analytics.
    return newInstance(reactContextProvider.get(), scopeProvider.get(), engagementRepositoryProvider.get(), nativeBridgePerformanceAnalyticsProvider.get());
  }

  public static AdsEngagementClientBridge_Factory create(
      Provider<ReactApplicationContext> reactContextProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<EngagementRepository> engagementRepositoryProvider, Provider<NativeBridgePerformanceAnalytics> nativeBridgePerformanceAnalyticsProvider) {
    // Builds a fresh factory on every call. No provider is touched until get() runs.
    return new AdsEngagementClientBridge_Factory(reactContextProvider, scopeProvider, engagementRepositoryProvider, nativeBridgePerformanceAnalyticsProvider);
  }

  public static AdsEngagementClientBridge newInstance(ReactApplicationContext reactContext,
      CoroutineScope scope, EngagementRepository engagementRepository, NativeBridgePerformanceAnalytics nativeBridgePerformanceAnalytics) {
    // Objects are passed straight through with no checks, so any null reaches the bridge
    // constructor unchanged.
    return new AdsEngagementClientBridge(reactContext, scope, engagementRepository, nativeBridgePerformanceAnalytics);
  }
}
