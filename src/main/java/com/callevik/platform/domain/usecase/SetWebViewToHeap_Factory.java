/*
 * Builds SetWebViewToHeap use cases for Dagger from three providers: an
 * AnalyticsWebViewRepository, a Develytics instance and a GetWebHost use case. create and the
 * constructor only store the providers. Each get reads all three in that order, and newInstance
 * forwards them by position to the SetWebViewToHeap constructor. The fields, the get call and
 * newInstance must therefore stay in the same order if a dependency is added or moved.
 */
package com.callevik.platform.domain.usecase;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.configuration.environment.usecase.GetWebHost;
import com.callevik.platform.domain.model.AnalyticsWebViewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetWebViewToHeap_Factory implements Factory<SetWebViewToHeap> {
  private final Provider<AnalyticsWebViewRepository> analyticsWebViewRepositoryProvider;

  private final Provider<Develytics> develyticsProvider;

  private final Provider<GetWebHost> getWebHostProvider;

  public SetWebViewToHeap_Factory(
      Provider<AnalyticsWebViewRepository> analyticsWebViewRepositoryProvider,
      Provider<Develytics> develyticsProvider, Provider<GetWebHost> getWebHostProvider) {
    this.analyticsWebViewRepositoryProvider = analyticsWebViewRepositoryProvider;
    this.develyticsProvider = develyticsProvider;
    this.getWebHostProvider = getWebHostProvider;
  }

  @Override
  public SetWebViewToHeap get() {
    // Each provider is called once per get, and a new SetWebViewToHeap is built every time;
    // nothing is cached between calls.
    return newInstance(analyticsWebViewRepositoryProvider.get(), develyticsProvider.get(), getWebHostProvider.get());
  }

  public static SetWebViewToHeap_Factory create(
      Provider<AnalyticsWebViewRepository> analyticsWebViewRepositoryProvider,
      Provider<Develytics> develyticsProvider, Provider<GetWebHost> getWebHostProvider) {
    return new SetWebViewToHeap_Factory(analyticsWebViewRepositoryProvider, develyticsProvider, getWebHostProvider);
  }

  public static SetWebViewToHeap newInstance(
      AnalyticsWebViewRepository analyticsWebViewRepository, Develytics develytics,
      GetWebHost getWebHost) {
    return new SetWebViewToHeap(analyticsWebViewRepository, develytics, getWebHost);
  }
}
