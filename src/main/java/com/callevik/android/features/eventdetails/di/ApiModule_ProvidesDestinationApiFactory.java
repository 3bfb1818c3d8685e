/*
 * Provides DestinationEventApi to Dagger by passing a Context from its provider into
 * ApiModule.providesDestinationApi on the module given to create(). Each get() resolves a Context
 * and calls the module again. A null result from the module becomes an exception instead of being
 * injected.
 */
package com.callevik.android.features.eventdetails.di;

import android.content.Context;

import com.callevik.android.features.eventdetails.data.datasource.api.DestinationEventApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidesDestinationApiFactory implements Factory<DestinationEventApi> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvidesDestinationApiFactory(ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DestinationEventApi get() {
    return providesDestinationApi(module, contextProvider.get());
  }

  public static ApiModule_ProvidesDestinationApiFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvidesDestinationApiFactory(module, contextProvider);
  }

  public static DestinationEventApi providesDestinationApi(ApiModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // failure shows up here rather than where the API is used.
    return Preconditions.checkNotNullFromProvides(instance.providesDestinationApi(context));
  }
}
