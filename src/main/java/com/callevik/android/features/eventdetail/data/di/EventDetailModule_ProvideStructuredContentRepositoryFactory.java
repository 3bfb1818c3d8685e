/*
 * Supplies a StructuredContentRepository for Dagger from a StructuredContentNetworkDataSource via
 * EventDetailModule.provideStructuredContentRepository. The data source type matches what
 * EventDetailModule_ProvidesStructuredContentDataSourceFactory yields, so an EventApi feeds the
 * data source, which in turn feeds this repository. No instance is held between get() calls.
 */
package com.callevik.android.features.eventdetail.data.di;

import com.callevik.android.features.eventdetail.data.api.datasource.StructuredContentNetworkDataSource;
import com.callevik.android.features.eventdetail.domain.repository.StructuredContentRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventDetailModule_ProvideStructuredContentRepositoryFactory implements Provider<StructuredContentRepository> {
  private final EventDetailModule module;

  private final Provider<StructuredContentNetworkDataSource> datasourceProvider;

  public EventDetailModule_ProvideStructuredContentRepositoryFactory(EventDetailModule module,
      Provider<StructuredContentNetworkDataSource> datasourceProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public StructuredContentRepository get() {
    return provideStructuredContentRepository(module, datasourceProvider.get());
  }

  public static StructuredContentRepository provideStructuredContentRepository(
      EventDetailModule instance, StructuredContentNetworkDataSource datasource) {
    // NullPointerException here signals a null return from the module method.
    return Preconditions.checkNotNullFromProvides(instance.provideStructuredContentRepository(datasource));
  }
}
