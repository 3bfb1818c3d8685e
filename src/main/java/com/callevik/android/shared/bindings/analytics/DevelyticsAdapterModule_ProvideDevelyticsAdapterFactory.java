/*
 * Exposes the Develytics binding of DevelyticsAdapterModule as a Dagger factory, where get and the
 * static provideDevelyticsAdapter both delegate to the module method of the same name on the
 * stored module.
 */
package com.callevik.android.shared.bindings.analytics;

import com.callevik.android.analytics.Develytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevelyticsAdapterModule_ProvideDevelyticsAdapterFactory implements Factory<Develytics> {
  private final DevelyticsAdapterModule module;

  public DevelyticsAdapterModule_ProvideDevelyticsAdapterFactory(DevelyticsAdapterModule module) {
    this.module = module;
  }

  @Override
  public Develytics get() {
    return provideDevelyticsAdapter(module);
  }

  public static DevelyticsAdapterModule_ProvideDevelyticsAdapterFactory create(
      DevelyticsAdapterModule module) {
    return new DevelyticsAdapterModule_ProvideDevelyticsAdapterFactory(module);
  }

  public static Develytics provideDevelyticsAdapter(DevelyticsAdapterModule module) {
    // checkNotNullFromProvides throws if the module method returns null, so null never leaves this
    // factory.
    return Preconditions.checkNotNullFromProvides(module.provideDevelyticsAdapter());
  }
}
