/*
 * Creates AffiliateCodeLocalDataSource objects for Dagger, each built around an Analytics instance
 * taken from the stored provider.
 */
package com.callevik.platform.affiliatecode.data;

import com.callevik.android.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AffiliateCodeLocalDataSource_Factory implements Factory<AffiliateCodeLocalDataSource> {
  private final Provider<Analytics> analyticsProvider;

  public AffiliateCodeLocalDataSource_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AffiliateCodeLocalDataSource get() {
    // The provider is queried on every get and a new data source is built each time; this factory
    // keeps no instance between calls.
    return newInstance(analyticsProvider.get());
  }

  public static AffiliateCodeLocalDataSource_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new AffiliateCodeLocalDataSource_Factory(analyticsProvider);
  }

  public static AffiliateCodeLocalDataSource newInstance(Analytics analytics) {
    return new AffiliateCodeLocalDataSource(analytics);
  }
}
