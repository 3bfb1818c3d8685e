/*
 * Supplies a BffNetworkDataSource for Dagger by passing a BffApi to
 * EventDetailModule.providesBffDataSource. Its BffApi input is the type
 * BffModule_ProvidesBffApiFactory produces, and its output is the input of the BffRepository
 * factory. Each get() resolves the API again.
 */
package com.callevik.android.features.eventdetail.data.di;

import com.callevik.android.features.eventdetail.data.api.BffApi;
import com.callevik.android.features.eventdetail.data.api.datasource.BffNetworkDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventDetailModule_ProvidesBffDataSourceFactory implements Provider<BffNetworkDataSource> {
  private final EventDetailModule module;

  private final Provider<BffApi> bffApiProvider;

  public EventDetailModule_ProvidesBffDataSourceFactory(EventDetailModule module,
      Provider<BffApi> bffApiProvider) {
    this.module = module;
    this.bffApiProvider = bffApiProvider;
  }

  @Override
  public BffNetworkDataSource get() {
    return providesBffDataSource(module, bffApiProvider.get());
  }

  public static BffNetworkDataSource providesBffDataSource(EventDetailModule instance,
      BffApi bffApi) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesBffDataSource(bffApi));
  }
}
