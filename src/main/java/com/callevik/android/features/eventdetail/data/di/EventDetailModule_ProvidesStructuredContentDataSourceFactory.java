/*
 * Supplies a StructuredContentNetworkDataSource for Dagger by giving an EventApi to
 * EventDetailModule.providesStructuredContentDataSource. The EventApi type is what
 * ApiModule_ProvidesEventAPIFactory builds from Retrofit, so this data source sits between that
 * API and the structured content repository. get() resolves the API on every call.
 */
package com.callevik.android.features.eventdetail.data.di;

import com.callevik.android.features.eventdetail.data.api.EventApi;
import com.callevik.android.features.eventdetail.data.api.datasource.StructuredContentNetworkDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventDetailModule_ProvidesStructuredContentDataSourceFactory implements Provider<StructuredContentNetworkDataSource> {
  private final EventDetailModule module;

  private final Provider<EventApi> eventApiProvider;

  public EventDetailModule_ProvidesStructuredContentDataSourceFactory(EventDetailModule module,
      Provider<EventApi> eventApiProvider) {
    this.module = module;
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public StructuredContentNetworkDataSource get() {
    return providesStructuredContentDataSource(module, eventApiProvider.get());
  }

  public static StructuredContentNetworkDataSource providesStructuredContentDataSource(
      EventDetailModule instance, EventApi eventApi) {
    // A null data source fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesStructuredContentDataSource(eventApi));
  }
}
