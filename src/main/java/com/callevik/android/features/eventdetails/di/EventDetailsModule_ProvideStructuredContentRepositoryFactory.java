/*
 * Supplies a StructuredContentRepository by taking a StructuredContentNetworkDataSource from its
 * provider and handing it to EventDetailsModule.provideStructuredContentRepository. The instance
 * get() and the static helper share that one path, and the module and provider stay fixed from
 * construction on.
 */
package com.callevik.android.features.eventdetails.di;

import com.callevik.android.features.eventdetails.data.datasource.datasources.StructuredContentNetworkDataSource;
import com.callevik.android.features.eventdetails.data.repository.StructuredContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailsModule_ProvideStructuredContentRepositoryFactory implements Factory<StructuredContentRepository> {
  private final EventDetailsModule module;

  private final Provider<StructuredContentNetworkDataSource> dataSourceProvider;

  public EventDetailsModule_ProvideStructuredContentRepositoryFactory(
      EventDetailsModule module,
      Provider<StructuredContentNetworkDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public StructuredContentRepository get() {
    // The data source is fetched on every call and nothing is stored, so each get() runs the
    // module method again.
    return provideStructuredContentRepository(module, dataSourceProvider.get());
  }

  public static EventDetailsModule_ProvideStructuredContentRepositoryFactory create(
      EventDetailsModule module,
      Provider<StructuredContentNetworkDataSource> dataSourceProvider) {
    return new EventDetailsModule_ProvideStructuredContentRepositoryFactory(module, dataSourceProvider);
  }

  public static StructuredContentRepository provideStructuredContentRepository(
      EventDetailsModule instance, StructuredContentNetworkDataSource dataSource) {
    // A null result from the module method is rejected with an exception here and is never passed
    // on to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideStructuredContentRepository(dataSource));
  }
}
