/*
 * Builds the SetWebViewToHeap use case by passing an AnalyticsWebViewRepository, a Develytics and
 * a GetWebHost to the module's providesSetWebViewToHeap. get() pulls all three from their
 * providers and forwards them, with the module, to the static method that performs the null check.
 */
package com.callevik.platform.domain.di;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.configuration.environment.usecase.GetWebHost;
import com.callevik.platform.domain.model.AnalyticsWebViewRepository;
import com.callevik.platform.domain.usecase.SetWebViewToHeap;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AnalyticsWebViewModule_ProvidesSetWebViewToHeapFactory implements Provider {
  private final AnalyticsWebViewModule module;

  private final Provider<AnalyticsWebViewRepository> analyticsWebViewProvider;

  private final Provider<Develytics> developyticsProvider;

  private final Provider<GetWebHost> getWebHostProvider;

  public AnalyticsWebViewModule_ProvidesSetWebViewToHeapFactory(AnalyticsWebViewModule module,
      Provider<AnalyticsWebViewRepository> analyticsWebViewProvider,
      Provider<Develytics> developyticsProvider, Provider<GetWebHost> getWebHostProvider) {
    this.module = module;
    this.analyticsWebViewProvider = analyticsWebViewProvider;
    this.developyticsProvider = developyticsProvider;
    this.getWebHostProvider = getWebHostProvider;
  }

  @Override
  public SetWebViewToHeap get() {
    // Java evaluates arguments left to right, so the repository is resolved before Develytics and
    // then GetWebHost; a provider that throws stops the later ones from being asked.
    return providesSetWebViewToHeap(module, analyticsWebViewProvider.get(), developyticsProvider.get(), getWebHostProvider.get());
  }

  public static SetWebViewToHeap providesSetWebViewToHeap(AnalyticsWebViewModule instance,
      AnalyticsWebViewRepository analyticsWebViewRepository, Develytics develytics,
      GetWebHost getWebHost) {
    // Throws a NullPointerException if the module returns null, so callers never receive a null
    // use case from this path.
    return Preconditions.checkNotNullFromProvides(instance.providesSetWebViewToHeap(analyticsWebViewRepository, develytics, getWebHost));
  }
}
