/*
 * Supplies GetHeapAnalyticsSessionInfo objects, which a HeapAnalyticsBindings module builds from a
 * HeapAnalytics dependency. get() pulls a HeapAnalytics from its provider on every call. It then
 * hands that value, with the stored module, to the static provide method. Other code can call the
 * static method directly when it already holds both inputs.
 */
package com.callevik.attendee.legacy.bindings.analytics;

import com.callevik.android.integrations.heap.HeapAnalytics;
import com.callevik.attendee.legacy.analytics.GetHeapAnalyticsSessionInfo;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HeapAnalyticsBindings_ProvideGetHeapAnalyticsSessionInfoFactory implements Provider {
  private final HeapAnalyticsBindings module;

  private final Provider<HeapAnalytics> heapAnalyticsProvider;

  public HeapAnalyticsBindings_ProvideGetHeapAnalyticsSessionInfoFactory(HeapAnalyticsBindings module,
      Provider<HeapAnalytics> heapAnalyticsProvider) {
    this.module = module;
    this.heapAnalyticsProvider = heapAnalyticsProvider;
  }

  @Override
  public GetHeapAnalyticsSessionInfo get() {
    return provideGetHeapAnalyticsSessionInfo(module, heapAnalyticsProvider.get());
  }

  public static GetHeapAnalyticsSessionInfo provideGetHeapAnalyticsSessionInfo(HeapAnalyticsBindings instance, HeapAnalytics heapAnalytics) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so no
    // null result reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGetHeapAnalyticsSessionInfo(heapAnalytics));
  }
}
