/*
 * Provides a LegacyDestinationEventApi. On each get() it passes a Context from its provider to
 * ApiModule.providesLegacyDestinationApi, and a static entry point calls that module method
 * directly.
 */
package com.callevik.android.features.eventdetail.di;

import android.content.Context;

import com.callevik.android.features.eventdetail.data.datasource.api.LegacyDestinationEventApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidesLegacyDestinationApiFactory implements Factory<LegacyDestinationEventApi> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvidesLegacyDestinationApiFactory(ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LegacyDestinationEventApi get() {
    return providesLegacyDestinationApi(module, contextProvider.get());
  }

  public static ApiModule_ProvidesLegacyDestinationApiFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvidesLegacyDestinationApiFactory(module, contextProvider);
  }

  public static LegacyDestinationEventApi providesLegacyDestinationApi(ApiModule instance,
      Context context) {
    // A null API from the module fails here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesLegacyDestinationApi(context));
  }
}
