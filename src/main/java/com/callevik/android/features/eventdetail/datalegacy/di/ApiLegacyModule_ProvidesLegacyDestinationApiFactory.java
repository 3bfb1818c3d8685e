/*
 * Supplies LegacyDestinationEventApi to Dagger by delegating to ApiLegacyModule with a Context
 * taken from its provider. get resolves the Context on each call and passes it to the static
 * provides method. That method rejects a null api from the module.
 */
package com.callevik.android.features.eventdetail.datalegacy.di;

import android.content.Context;

import com.callevik.android.features.eventdetail.datalegacy.datasource.api.LegacyDestinationEventApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiLegacyModule_ProvidesLegacyDestinationApiFactory implements Provider<LegacyDestinationEventApi> {
  private final ApiLegacyModule module;

  private final Provider<Context> contextProvider;

  public ApiLegacyModule_ProvidesLegacyDestinationApiFactory(ApiLegacyModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LegacyDestinationEventApi get() {
    return providesLegacyDestinationApi(module, contextProvider.get());
  }

  public static ApiLegacyModule_ProvidesLegacyDestinationApiFactory create(ApiLegacyModule module,
      Provider<Context> contextProvider) {
    return new ApiLegacyModule_ProvidesLegacyDestinationApiFactory(module, contextProvider);
  }

  public static LegacyDestinationEventApi providesLegacyDestinationApi(ApiLegacyModule instance,
      Context context) {
    // checkNotNullFromProvides throws instead of handing a null api on to the rest of the object
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.providesLegacyDestinationApi(context));
  }
}
