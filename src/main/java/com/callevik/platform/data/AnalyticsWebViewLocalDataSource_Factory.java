/*
 * Creates AnalyticsWebViewLocalDataSource objects for Dagger around a HeapWrapper. create stores
 * the HeapWrapper provider, and each get reads it and builds the data source through newInstance.
 */
package com.callevik.platform.data;

import com.callevik.android.integrations.heap.HeapWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsWebViewLocalDataSource_Factory implements Factory<AnalyticsWebViewLocalDataSource> {
  private final Provider<HeapWrapper> heapWrapperProvider;

  public AnalyticsWebViewLocalDataSource_Factory(Provider<HeapWrapper> heapWrapperProvider) {
    this.heapWrapperProvider = heapWrapperProvider;
  }

  @Override
  public AnalyticsWebViewLocalDataSource get() {
    return newInstance(heapWrapperProvider.get());
  }

  public static AnalyticsWebViewLocalDataSource_Factory create(
      Provider<HeapWrapper> heapWrapperProvider) {
    return new AnalyticsWebViewLocalDataSource_Factory(heapWrapperProvider);
  }

  /**
   * Static entry point that takes the HeapWrapper directly, for callers that already hold one
   * rather than a provider.
   */
  public static AnalyticsWebViewLocalDataSource newInstance(HeapWrapper heapWrapper) {
    return new AnalyticsWebViewLocalDataSource(heapWrapper);
  }
}
