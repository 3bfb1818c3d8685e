/*
 * Supplies an AnalyticsWebViewRepository built by the module's providesAnalyticsWebview from a
 * HeapWrapper drawn from its provider; get() resolves the wrapper and delegates to the static
 * method.
 */
package com.callevik.platform.data.di;

import com.callevik.android.integrations.heap.HeapWrapper;
import com.callevik.platform.domain.model.AnalyticsWebViewRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsWebViewDataSourceModule_ProvidesAnalyticsWebviewFactory implements Provider {
  private final AnalyticsWebViewDataSourceModule module;

  private final Provider<HeapWrapper> heapWrapperProvider;

  public AnalyticsWebViewDataSourceModule_ProvidesAnalyticsWebviewFactory(
      AnalyticsWebViewDataSourceModule module, Provider<HeapWrapper> heapWrapperProvider) {
    this.module = module;
    this.heapWrapperProvider = heapWrapperProvider;
  }

  @Override
  public AnalyticsWebViewRepository get() {
    // Each call asks the provider again and runs the module method again; no value is cached in
    // this factory.
    return providesAnalyticsWebview(module, heapWrapperProvider.get());
  }

  public static AnalyticsWebViewRepository providesAnalyticsWebview(
      AnalyticsWebViewDataSourceModule instance, HeapWrapper heapWrapper) {
    // A null from the module fails here with a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsWebview(heapWrapper));
  }
}
