/*
 * Creates HeapAnalytics by pulling a HeapWrapper, an API key String and a Develytics instance from
 * their providers and handing them, in that order, to HeapModule's provideHeapAnalytics. The
 * providers sit unqueried until get(), and each get() queries all three again.
 */
package com.callevik.android.integrations.heap.di;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.integrations.heap.HeapAnalytics;
import com.callevik.android.integrations.heap.HeapWrapper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HeapModule_ProvideHeapAnalyticsFactory implements Provider<HeapAnalytics> {
  private final HeapModule module;

  private final Provider<HeapWrapper> heapWrapperProvider;

  /**
   * The key String is passed through without any check here, so whatever its provider returns
   * reaches the module method.
   */
  private final Provider<String> heapAnalyticsApiKeyProvider;

  private final Provider<Develytics> develyticsProvider;

  public HeapModule_ProvideHeapAnalyticsFactory(HeapModule module,
      Provider<HeapWrapper> heapWrapperProvider, Provider<String> heapAnalyticsApiKeyProvider,
      Provider<Develytics> develyticsProvider) {
    this.module = module;
    this.heapWrapperProvider = heapWrapperProvider;
    this.heapAnalyticsApiKeyProvider = heapAnalyticsApiKeyProvider;
    this.develyticsProvider = develyticsProvider;
  }

  @Override
  public HeapAnalytics get() {
    return provideHeapAnalytics(module, heapWrapperProvider.get(), heapAnalyticsApiKeyProvider.get(), develyticsProvider.get());
  }

  public static HeapAnalytics provideHeapAnalytics(HeapModule instance,
      HeapWrapper heapWrapper, String heapAnalyticsApiKey, Develytics develytics) {
    // Only the returned HeapAnalytics is null-checked; a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHeapAnalytics(heapWrapper, heapAnalyticsApiKey, develytics));
  }
}
