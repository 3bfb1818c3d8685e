/*
 * Produces GetBuildType from a Context by asking the DevelyticsAdapterModule instance. get()
 * resolves the Context provider each time and routes through provideGetBuildType, which throws if
 * the module yields null.
 */
package com.callevik.android.shared.bindings.analytics;

import android.content.Context;

import com.callevik.android.integrations.sentry.GetBuildType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevelyticsAdapterModule_ProvideGetBuildTypeFactory implements Factory<GetBuildType> {
  private final DevelyticsAdapterModule module;

  private final Provider<Context> contextProvider;

  public DevelyticsAdapterModule_ProvideGetBuildTypeFactory(DevelyticsAdapterModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetBuildType get() {
    // The Context is requested only when get() runs, not at construction, so the factory can exist
    // before a Context is resolved.
    return provideGetBuildType(module, contextProvider.get());
  }

  public static DevelyticsAdapterModule_ProvideGetBuildTypeFactory create(
      DevelyticsAdapterModule module, Provider<Context> contextProvider) {
    return new DevelyticsAdapterModule_ProvideGetBuildTypeFactory(module, contextProvider);
  }

  public static GetBuildType provideGetBuildType(DevelyticsAdapterModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetBuildType(context));
  }
}
