/*
 * Produces a GetHeapAnalyticsSessionInfo through the provideGetHeapAnalyticsSessionInfo method of
 * a stored HeapAnalyticsBindings module. Each get() first takes a HeapAnalytics from its Provider,
 * then hands it to the module. Preconditions.checkNotNullFromProvides turns a null result from the
 * module into an exception.
 */
package com.callevik.attendee.bindings.analytics;

import com.callevik.android.integrations.heap.HeapAnalytics;
import com.callevik.attendee.analytics.GetHeapAnalyticsSessionInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HeapAnalyticsBindings_ProvideGetHeapAnalyticsSessionInfoFactory implements Factory<GetHeapAnalyticsSessionInfo> {
  /**
   * One module instance is reused for every get().
   */
  private final HeapAnalyticsBindings module;

  private final Provider<HeapAnalytics> heapAnalyticsProvider;

  public HeapAnalyticsBindings_ProvideGetHeapAnalyticsSessionInfoFactory(
      HeapAnalyticsBindings module, Provider<HeapAnalytics> heapAnalyticsProvider) {
    this.module = module;
    this.heapAnalyticsProvider = heapAnalyticsProvider;
  }

  /**
   * No caching happens here; each call asks the provider again and runs the module method again.
   */
  @Override
  public GetHeapAnalyticsSessionInfo get() {
    return provideGetHeapAnalyticsSessionInfo(module, heapAnalyticsProvider.get());
  }

  public static HeapAnalyticsBindings_ProvideGetHeapAnalyticsSessionInfoFactory create(
      HeapAnalyticsBindings module, Provider<HeapAnalytics> heapAnalyticsProvider) {
    return new HeapAnalyticsBindings_ProvideGetHeapAnalyticsSessionInfoFactory(module, heapAnalyticsProvider);
  }

  /**
   * The module is passed in explicitly, so any HeapAnalyticsBindings instance can be used with
   * this helper.
   */
  public static GetHeapAnalyticsSessionInfo provideGetHeapAnalyticsSessionInfo(
      HeapAnalyticsBindings instance, HeapAnalytics heapAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetHeapAnalyticsSessionInfo(heapAnalytics));
  }
}
