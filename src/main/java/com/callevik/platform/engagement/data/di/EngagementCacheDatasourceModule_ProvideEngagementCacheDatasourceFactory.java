/*
 * Provides the EngagementCacheDatasource that the module's provideEngagementCacheDatasource
 * creates from a Develytics taken from its provider. get() resolves Develytics and delegates to
 * the static method, which can also be used directly with an explicit module and Develytics.
 */
package com.callevik.platform.engagement.data.di;

import com.callevik.android.analytics.Develytics;
import com.callevik.platform.engagement.data.cache.EngagementCacheDatasource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EngagementCacheDatasourceModule_ProvideEngagementCacheDatasourceFactory implements Provider {
  private final EngagementCacheDatasourceModule module;

  private final Provider<Develytics> developyticsProvider;

  public EngagementCacheDatasourceModule_ProvideEngagementCacheDatasourceFactory(
      EngagementCacheDatasourceModule module, Provider<Develytics> developyticsProvider) {
    this.module = module;
    this.developyticsProvider = developyticsProvider;
  }

  @Override
  public EngagementCacheDatasource get() {
    // Nothing is memoised: each get() calls both the provider and the module method.
    return provideEngagementCacheDatasource(module, developyticsProvider.get());
  }

  public static EngagementCacheDatasource provideEngagementCacheDatasource(
      EngagementCacheDatasourceModule instance, Develytics develytics) {
    // A null data source causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEngagementCacheDatasource(develytics));
  }
}
