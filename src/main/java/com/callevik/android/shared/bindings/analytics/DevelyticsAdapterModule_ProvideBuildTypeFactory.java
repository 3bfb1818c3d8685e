/*
 * Supplies the String returned by DevelyticsAdapterModule.provideBuildType, which takes no inputs,
 * so only the module is kept.
 */
package com.callevik.android.shared.bindings.analytics;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DevelyticsAdapterModule_ProvideBuildTypeFactory implements Provider {
  private final DevelyticsAdapterModule module;

  public DevelyticsAdapterModule_ProvideBuildTypeFactory(DevelyticsAdapterModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBuildType(module);
  }

  public static String provideBuildType(DevelyticsAdapterModule instance) {
    // A null String from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBuildType());
  }
}
